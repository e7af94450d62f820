/*
 * Title bar with a back button plus description, a title, and an operate action shown as text or
 * an icon. init inflates the layout and wires the clicks, and the two-argument constructor then
 * applies XML attributes for what is shown and the texts. Both operate views call the same
 * OnOperateClickListener. The back button calls OnBackClickListener when one is set; otherwise it
 * hides the keyboard and finishes the hosting activity. The setters later change visibility and
 * text at run time.
 */
package com.cytador.afcapp.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytador.smartorder.R;

public class TopView extends RelativeLayout {
    private ImageView operateImage;
    private TextView operateText, titleText, backDescText;
    private RelativeLayout backLayout;
    private RelativeLayout topLayout;

    /**
     * Both start null. A null back listener enables the default back behavior, and a null operate
     * listener makes the operate clicks do nothing.
     */
    private OnOperateClickListener operateClickListener;
    private OnBackClickListener backClickListener;
    private Context context;

    // 左上角的返回键
    private boolean showBack = true;
    // 右上角操作图标是否显示
    private boolean showOperateImage;
    // 右上角操作文字是否显示
    private boolean showOperateText = false;

    public TopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by both constructors. It inflates into this view and wires all three click handlers,
     * while only the two-argument constructor applies XML attributes.
     */
    private void init(final Context context) {
        this.context = context;
        View v = inflate(context, R.layout.item_top_view, this);
        topLayout = v.findViewById(R.id.rl);
        backDescText = v.findViewById(R.id.txt_back_desc);
        backLayout = v.findViewById(R.id.img_topview_back);
        titleText = v.findViewById(R.id.txt_top_title);
        operateText = v.findViewById(R.id.txt_top_operate);
        operateImage = v.findViewById(R.id.iv_top_operator);

        backLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (backClickListener != null) {
                    backClickListener.onBackClick();
                } else {
                    // Default back action: hide the soft keyboard from the activity's decor
                    // window, then finish the activity. With a non-Activity context the click does
                    // nothing.
                    View view1 = context instanceof Activity ? ((Activity) context).getWindow().peekDecorView() : null;
                    if (view1 != null) {
                        InputMethodManager inputManager = (InputMethodManager) context
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    }
                    if (TopView.this.context instanceof Activity) {
                        ((Activity) TopView.this.context).finish();
                    }
                }
            }
        });

        operateText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operateClickListener != null) {
                    operateClickListener.onOperateClick();
                }
            }
        });
        operateImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (operateClickListener != null) {
                    operateClickListener.onOperateClick();
                }
            }
        });
    }

    public TopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        // Attributes are applied after init has found the views. The back button and its
        // description default to shown; the operate text and image default to hidden.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopView);
        showBack = typedArray.getBoolean(R.styleable.TopView_isShowBack, true);
        backLayout.setVisibility(showBack ? VISIBLE : GONE);

        titleText.setText(typedArray.getString(R.styleable.TopView_topTitle));

        boolean flag = typedArray.getBoolean(R.styleable.TopView_isShowBackDesc, true);
        backDescText.setVisibility(flag ? VISIBLE : GONE);

        backDescText.setText(typedArray.getString(R.styleable.TopView_backDesc));
        showOperateText = typedArray.getBoolean(R.styleable.TopView_hasOperateText, false);
        operateText.setVisibility(showOperateText ? VISIBLE : GONE);
        // The operate text is read only when it is enabled. The operate image resource is set even
        // when hidden and falls back to the launcher icon.
        if (showOperateText) {
            operateText.setText(typedArray.getString(R.styleable.TopView_operateText));
        }

        showOperateImage = typedArray.getBoolean(R.styleable.TopView_hasOperateImage, false);
        operateImage.setVisibility(showOperateImage ? VISIBLE : GONE);
        operateImage.setImageResource(typedArray.getResourceId(R.styleable.TopView_operateImage, R.mipmap.ic_launcher));
        // Recycling returns the TypedArray, so it must not be read after this line.
        typedArray.recycle();
    }

    public void setBgColor(int color) {
        topLayout.setBackgroundColor(color);
    }

    public void setImage(int rid) {
        operateImage.setImageResource(rid);
    }

    public void setOnBackClickListener(OnBackClickListener mOnBackClickListener) {
        this.backClickListener = mOnBackClickListener;
    }

    public void setOperateClickListener(OnOperateClickListener mOnOperateClickListener) {
        this.operateClickListener = mOnOperateClickListener;
    }

    /**
     * Only toggles visibility; the showOperateImage field keeps its XML value.
     */
    public void setOperateImage(boolean showOperateImage) {
        if (showOperateImage) {
            operateImage.setVisibility(VISIBLE);
        } else {
            operateImage.setVisibility(GONE);
        }
    }

    public void setOperateTextColor(int color) {
        operateText.setTextColor(color);
    }

    /**
     * Null or empty text is ignored and leaves the current text and visibility as they are; hiding
     * is done through setShowOperateText.
     */
    public void setOpertateText(String text) {
        if (!TextUtils.isEmpty(text)) {
            operateText.setVisibility(VISIBLE);
            operateText.setText(text);
        }
    }

    /**
     * Shows or hides the back button and its description together, overriding the isShowBackDesc
     * attribute.
     */
    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
        backLayout.setVisibility(showBack ? VISIBLE : GONE);
        backDescText.setVisibility(showBack ? VISIBLE : GONE);
    }

    public void setShowOperateText(boolean showOperateText) {
        this.showOperateText = showOperateText;
        if (showOperateText) {
            operateText.setVisibility(VISIBLE);
        } else {
            operateText.setVisibility(GONE);
        }
    }

    /**
     * A null or empty title leaves the current title unchanged, so this method can't clear the
     * title.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }

    /**
     * Set through setOnBackClickListener; when present it replaces the default
     * keyboard-hide-and-finish behavior.
     */
    public interface OnBackClickListener {
        public void onBackClick();
    }

    public interface OnOperateClickListener {
        public void onOperateClick();
    }

}
