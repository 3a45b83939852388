/*
 * Holds one slider item: an image URL and a target URL, set through the two-argument constructor
 * or the setters.
 */
package com.selririo.Modal;

public class SliderData {

    private String imgUrl;

    private String slider_url;

    public SliderData(String imgUrl,String slider_url) {
        this.imgUrl = imgUrl;
        this.slider_url = slider_url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSlider_url() {
        return slider_url;
    }

    public void setSlider_url(String slider_url) {
        this.slider_url = slider_url;
    }
}
