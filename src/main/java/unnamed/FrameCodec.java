/*
 * Declares block encoding, block copying, cost estimation and width and height queries over b92
 * frames and lq1 buffers.
 */
package unnamed;

public interface FrameCodec {

    kq1 encodeBlocks(
            b92[] frameBuf, lq1 buf, int[] out, int offset,
            int limit, int[] qmat, int localBufIdx, int k, int l);

    void copyBlock(int bufIdx, int[] src, int[] dst, lq1 buf);

    long computeCost(int blockSize, int blockSqSize, int x, boolean flag);

    int getWidth(b92 frame);

    int getHeight(b92 frame);
}
