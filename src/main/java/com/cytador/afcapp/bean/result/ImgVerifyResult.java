/*
 * Adds an ImageResult payload to BaseResult; getResult returns null until setResult is called.
 */
package com.cytador.afcapp.bean.result;

public class ImgVerifyResult extends BaseResult {

    public ImageResult getResult() {
        return result;
    }

    public void setResult(ImageResult result) {
        this.result = result;
    }

    private ImageResult result;
}
