// Replacement for the dialog library's button listener (the library is not served here).
package com.flyco.dialog.listener;

public interface OnBtnClickL {

    void onBtnClick();
}
