/*
 * Listener that reports the position of a clicked item.
 */
package com.lanmezo.giraffe.interfaces;

public interface OnDialogNotificationList {
    void actionItemClick(int position);
}
