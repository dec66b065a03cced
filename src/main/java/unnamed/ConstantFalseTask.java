package unnamed;

public final class ConstantFalseTask extends BaseTask {
    public ConstantFalseTask(TaskOwner taskOwner) {
        super(taskOwner, 0);
    }

    @Override // unnamed.BaseTask
    public final boolean isCancellable() {
        return false;
    }
}
