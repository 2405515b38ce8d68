/*
 * Calls that every screen offers its presenter: loading on and off, and an error dialog.
 */
package com.lanmezo.giraffe.common;

public interface IBaseView {

    void startLoading();

    void stopLoading();

    void showErrorDialog(String title, String message);
}
