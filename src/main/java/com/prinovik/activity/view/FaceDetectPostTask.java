/*
 * Runs on the handler after detection. It sets hasFaces only when two or more faces were found,
 * adds a highlight sized from the controller's rotation value, redraws the view, and focuses the
 * first highlight view if there is one.
 */
package com.prinovik.activity.view;

final class FaceDetectPostTask implements Runnable {
    final FaceDetectTask task;

    FaceDetectPostTask(FaceDetectTask task2) {
        task = task2;
    }

    @Override
    public void run() {

        task.helper.hasFaces = task.faceCount > 1;

        task.highlightRatio(task.helper.rotation);

        task.helper.cropImageView.invalidate();
        if (task.helper.cropImageView.highlightViews.size() > 0) {
            task.helper.highlight = task.helper.cropImageView.highlightViews.get(0);
            task.helper.highlight.setFocus(true);
        }
    }
}
