/*
 * Generates numbered ids: next() sets lastId to start on its first call and adds step afterwards,
 * then sets currentId to the prefix followed by that number. The prefix is the program number plus
 * a slash, or empty when that number is Integer.MIN_VALUE, which also marks lastId as never
 * generated. Example: new IdGenerator(7, 1, 2) yields 7/1, then 7/3.
 */
package unnamed;

public final class IdGenerator {
    public final String prefix;
    public String currentId;
    public int lastId;
    public final int start;
    public final int step;

    public IdGenerator(int start, int step) {
        this(Integer.MIN_VALUE, start, step);
    }

    public final void next() {
        int last = this.lastId;
        this.lastId = last == Integer.MIN_VALUE ? this.start : last + this.step;
        this.currentId = this.prefix + this.lastId;
    }

    /**
     * Calls CoroutineErrors.fail only while next() has never run.
     */
    public final void ensureGenerated() {
        if (this.lastId != Integer.MIN_VALUE) {
            return;
        }
        CoroutineErrors.fail("generateNewId() must be called before retrieving ids.");
    }

    public IdGenerator(int programNumber, int start, int step) {
        String prefix;
        if (programNumber != Integer.MIN_VALUE) {
            prefix = programNumber + "/";
        } else {
            prefix = "";
        }
        this.prefix = prefix;
        this.start = start;
        this.step = step;
        this.lastId = Integer.MIN_VALUE;
        this.currentId = "";
    }
}
