// Stand-in for Firebase Storage (not served here): holds the snapshot type of a finished upload.
package com.google.firebase.storage;

/**
 * Not a Task here, unlike Firebase, where UploadTask is itself a cancellable task.
 */
public final class UploadTask {
    private UploadTask() {}

    /** The app reads nothing from it: a finished upload only leads to its download URL. */
    public static final class TaskSnapshot {
        TaskSnapshot() {}
    }
}
