/*
 * Request parameters made of four strings. When fastjson serializes a param, as HttpRequest does,
 * the getter names phone, type, imgVerifyCode and uuid become the JSON keys, so renaming a getter
 * changes what the server receives.
 */
package com.cytador.afcapp.bean.param;

import java.io.Serializable;

public class MessageParam extends BaseQuery implements Serializable {
    private String phone;
    private String type;
    private String imgVerifyCode;
    private String uuid;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImgVerifyCode() {
        return imgVerifyCode;
    }

    public void setImgVerifyCode(String imgVerifyCode) {
        this.imgVerifyCode = imgVerifyCode;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
