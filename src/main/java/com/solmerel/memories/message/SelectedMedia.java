/*
 * Holds a list of picked LocalMedia items and the index of the current one, which is 0 even while
 * the list is empty.
 */
package com.solmerel.memories.message;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SelectedMedia {
    public List<LocalMedia>mediaList=new ArrayList<>();
    public int selectedIndex=0;


}
