/*
 * Holds two URL strings returned together, one for galleries and one for memorials.
 */
package com.solmerel.memories.bean;

import java.io.Serializable;

public class GetVideoShowBean implements Serializable {
    public String createGalleryUrl;
    public String createMemorialUrl;
}
