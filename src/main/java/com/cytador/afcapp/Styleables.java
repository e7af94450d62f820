package com.cytador.afcapp;

import com.cytador.smartorder.R;

/** Attribute sets read by the app's custom views. */
public class Styleables {
    /** backDesc, hasOperateImage, hasOperateText, isShowBack, isShowBackDesc, operateImage, operateText, topTitle. */
    public static final int[] TopView = R.styleable.TopView;
}
