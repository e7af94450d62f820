/*
 * Tab button made of an icon, a label and a red dot view, inflated from a shared layout. The
 * two-argument constructor reads the normal icon, selected icon and label from XML attributes.
 * setChecked and setUnchecked switch the icon and label color between the two states. The view
 * keeps no selected flag of its own, so callers decide which tab is checked.
 */
package com.cytador.afcapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytador.smartorder.R;

public class TableView extends RelativeLayout {

    private ImageView imageView;
    private View redPointView;
    private TextView textView;

    // 是否有红点
    private boolean redPoint;
    private Context context;

    private int normalImageRes;
    /**
     * Filled only by the two-argument constructor; when built through the three-argument
     * constructor both stay 0.
     */
    private int selectedImageRes;

    public TableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        this.context = context;

        View v = inflate(context, R.layout.view_common_tableview, this);

        imageView = v.findViewById(R.id.tableview_img);

        textView = v.findViewById(R.id.tableview_text);

        redPointView = v.findViewById(R.id.view_red);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

        // 获取自定义属性
        normalImageRes = attrs.getAttributeResourceValue(
                "http://schemas.android.com/apk/res-auto", "tableNormalImg", R.mipmap.ic_launcher);
        selectedImageRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto",
                "tableSelectImg", R.mipmap.ic_launcher);

        textView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto",
                "tableName"));
        imageView.setImageResource(normalImageRes);
    }

    public void setUnchecked() {
        imageView.setImageResource(normalImageRes);
        // Text colors come from the context saved in init, so both constructors have to have run
        // init first.
        textView.setTextColor(context.getResources().getColor(R.color.tab_unchecked));
    }

    public void setChecked() {
        imageView.setImageResource(selectedImageRes);
        textView.setTextColor(context.getResources().getColor(R.color.tab_checked));
    }

    public boolean getRedPoint() {
        return redPoint;
    }

    /**
     * Changes only the label text; the icons and color state are untouched.
     */
    public void setTab(String name) {
        textView.setText(name);
    }

}
