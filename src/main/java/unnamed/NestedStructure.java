/*
 * Job whose constructor attaches it to the parent kb through initParentJob and then decides once
 * whether it handles exceptions. Starting from its parent handle, it walks up through
 * ChildLinkNode links and sets terminal true at the first job whose handlesException is true. If a
 * link is not a ChildLinkNode, including the first one, the walk stops and terminal is false.
 * onCancelComplete always returns true.
 */
package unnamed;

// Job whose exception handling is on when any job up its parent chain handles exceptions.
public class NestedStructure extends JobBase {
    public final boolean terminal;

    public NestedStructure(JobHandle kb) {
        super(true);
        boolean handles = true;
        initParentJob(kb);

        ParentLink link = parentHandle();
        JobNodeBase node;
        if (link instanceof ChildLinkNode) {
            node = (ChildLinkNode) link;
        } else {
            node = null;
        }

        if (node != null) {
            JobBase job = node.job();
            while (true) {
                if (job.handlesException()) {
                    terminal = handles;
                    return;
                }
                ParentLink parentLink = job.parentHandle();
                JobNodeBase parentNode;
                if (parentLink instanceof ChildLinkNode) {
                    parentNode = (ChildLinkNode) parentLink;
                } else {
                    parentNode = null;
                }
                if (parentNode == null) {
                    break;
                }
                job = parentNode.job();
            }
        }
        handles = false;
        terminal = handles;
    }

    @Override
    public final boolean handlesException() {
        return this.terminal;
    }

    @Override
    public final boolean onCancelComplete() {
        return true;
    }
}
