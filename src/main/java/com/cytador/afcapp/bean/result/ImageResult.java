/*
 * Holds an image string and the uuid paired with it, with plain getters and setters and no checks
 * on either value.
 */
package com.cytador.afcapp.bean.result;

public class ImageResult {
    private String img;
    private String uuid;

    public String getImg() {
        return img;
    }

    public String getUuid() {
        return uuid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
