/*
 * Photo selection callbacks for the cancel, camera and album choices.
 */
package tech.quatabex.blackhawk.ui.listeners;

import android.view.View;

public interface OnSelectPhotoListener
{
    void onCancelClick(View v);

    void onCameraClick(View v);

    void onAlbumClick(View v);
}
