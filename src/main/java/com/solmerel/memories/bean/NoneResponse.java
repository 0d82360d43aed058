package com.solmerel.memories.bean;

import java.io.Serializable;

/**
 * A result that carries no data.
 */
public class NoneResponse implements Serializable {
}
