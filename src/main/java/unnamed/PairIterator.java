package unnamed;

/**
 * Steps through a flat key/value array two slots at a time: kind 0 yields entries,
 * kind 1 keys and any other kind values.
 */
public final class PairIterator extends StrideIterator {
    public final int kind;

    public PairIterator(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * Keys sit at even indexes with each value right after, so every kind advances by 2; position
     * must point at a key and items must hold its value.
     */
    public final Object next() {
        switch (kind) {
        case 0:
            int index = this.position;
            this.position = index + 2;
            return new KeyValueEntry(this.items[index], 0, this.items[index + 1]);
        case 1:
            index = this.position;
            this.position = index + 2;
            return this.items[index];
        default:
            index = this.position;
            this.position = index + 2;
            return this.items[index + 1];
        }
    }
}
