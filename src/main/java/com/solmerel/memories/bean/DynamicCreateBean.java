/*
 * Pairs one image path and its text with the PhotoMovie animation type used for it; all three are
 * given to the constructor and can be replaced later through the setters.
 */
package com.solmerel.memories.bean;

import com.hw.photomovie.PhotoMovieFactory;

public class DynamicCreateBean {

    private String imgPath;

    private String textContent;

    private PhotoMovieFactory.PhotoMovieType animType;

    /**
     * No argument is checked, so each field holds whatever was passed, null included.
     */
    public DynamicCreateBean(String imgPath, String textContent, PhotoMovieFactory.PhotoMovieType animType) {
        this.imgPath = imgPath;
        this.textContent = textContent;
        this.animType = animType;
    }


    public PhotoMovieFactory.PhotoMovieType getAnimType() {
        return animType;
    }


    public String getImgPath() {
        return imgPath;
    }


    public String getTextContent() {
        return textContent;
    }


    public void setAnimType(PhotoMovieFactory.PhotoMovieType animType) {
        this.animType = animType;
    }


    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }


    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }


}
