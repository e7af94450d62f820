/*
 * Abstract TextWatcher that ignores the before and after callbacks and passes the whole current
 * text, as a String, to handleText on each change.
 */
package com.cytador.afcapp.listener;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher
{
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
        // 空实现，简单的TextWatcher监听
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Sends the full new text, not only the span given by start and count.
        handleText(s.toString());
    }
    
    @Override
    public void afterTextChanged(Editable s)
    {
        // 空实现，简单的TextWatcher监听
    }
    
    /**
     * 内容改变方法
     * @param nowText 新内容
     */
    public abstract void handleText(String nowText);
}
