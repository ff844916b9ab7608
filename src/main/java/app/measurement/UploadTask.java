/*
 * Delayed task that, when it fires, asserts the upload component is initialized, logs that an
 * upload is starting, and tells the component's manager to begin the upload.
 */
package app.measurement;

public final class UploadTask extends DelayedTask {
    public final UploadComponent owner;

    public UploadTask(UploadComponent owner, MeasurementRuntime runtime) {
        super(runtime);
        this.owner = owner;
    }

    @Override
    public final void runTask() {
        this.owner.checkInitialized();
        this.owner.getLog().verbose.log("Starting upload from DelayedRunnable");
        this.owner.manager.startUpload();
    }
}
