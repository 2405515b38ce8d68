package com.lanmezo.giraffe.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lanmezo.giraffe.ui.view.LoaderDialog;
import com.lanmezo.giraffe.util.MessageDialog;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout, binds its views with ButterKnife, then builds the
 * screen with setupView, or with onRestoreView when the activity is recreated. It also serves the
 * IBaseView calls of the presenters.
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseView {

    private LoaderDialog loaderDialog;

    protected abstract BasePresenter getPresenter();

    protected abstract int getLayout();

    protected abstract void setupView();

    protected abstract void onRestoreView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            setupView();
        } else {
            onRestoreView(savedInstanceState);
        }
    }

    /**
     * Screens that wait on requests call this in setupView; without it the loading calls do
     * nothing.
     */
    protected void setupLoader() {
        loaderDialog = new LoaderDialog(this);
    }

    /**
     * Makes the view of this id the screen's back or close button.
     */
    protected void closeOnClick(int id) {
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void startLoading() {
        if (loaderDialog != null && !isFinishing()) {
            loaderDialog.show();
        }
    }

    @Override
    public void stopLoading() {
        if (loaderDialog != null) {
            loaderDialog.dismiss();
        }
    }

    @Override
    public void showErrorDialog(String title, String message) {
        MessageDialog.showMessageDialog(this, title, message);
    }
}
