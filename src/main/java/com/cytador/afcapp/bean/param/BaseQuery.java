/*
 * Empty serializable base class that MessageParam and UserRegisterParam extend.
 */
package com.cytador.afcapp.bean.param;

import java.io.Serializable;

public class BaseQuery implements Serializable {
}
