/*
 * Delayed task whose mode picks both the owner's real type and the action. In mode 0 the owner is
 * an EventLogger told that its delay elapsed. In any other mode the owner is a ServiceConnector
 * that logs a warning about long-queued tasks.
 */
package app.measurement;

public final class QueueTimeoutTask extends DelayedTask {
    public final Component owner;
    public final int mode;

    public QueueTimeoutTask(Component owner, Host host, int mode) {
        super(host);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void runTask() {
        // A mode that does not match the owner's actual type throws ClassCastException when the
        // task fires.
        if (this.mode != 0) {
            ((ServiceConnector) this.owner).getLog().warning.log("Tasks have been queued for a long time");
            return;
        }
        ((EventLogger) this.owner).onDelayElapsed();
    }
}
