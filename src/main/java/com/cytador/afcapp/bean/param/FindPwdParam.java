package com.cytador.afcapp.bean.param;

/** A password reset carries what a registration does: the phone, the new password and the SMS code. */
public class FindPwdParam extends UserRegisterParam {
}
