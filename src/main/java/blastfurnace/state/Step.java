package blastfurnace.state;

public abstract class Step {
    protected final String name;

    /**
     * Execute the task, returning true for success or continue and false for failure.
     *
     * @return Execution success or continuation = true, failure = false
     */
    public abstract boolean execute(TaskContext context);

    public Step(String taskName) {
        this.name = taskName;
    }

    public String getName() {
        return this.name;
    }
}
