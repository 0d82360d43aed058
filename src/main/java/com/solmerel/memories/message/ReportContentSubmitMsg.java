/*
 * Serializable payload pairing free text with a list of image strings; the list starts empty
 * rather than null.
 */
package com.solmerel.memories.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportContentSubmitMsg implements Serializable {

    public List<String> imageArr=new ArrayList<>();

    public String text;

}
