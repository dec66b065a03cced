/*
 * BaseTask created with 0 as its second argument, whose isCancellable always returns false.
 */
package unnamed;

public final class ConstantFalseTask extends BaseTask {
    public ConstantFalseTask(TaskOwner taskOwner) {
        super(taskOwner, 0);
    }

    @Override
    public final boolean isCancellable() {
        return false;
    }
}
