package com.selririo.Modal;

/**
 * One profile image to upload: file name, type and the image as Base64 text.
 */
public class UploadImage {

    private String name, type, base64_string;

    public UploadImage(String name, String type, String base64_string) {
        this.name = name;
        this.type = type;
        this.base64_string = base64_string;
    }
}
