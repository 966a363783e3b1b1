// Stand-in for the video editor's listener: progress, failure, success (called on a worker thread).
package d;

public interface e {
    /** Progress from 0 to 1. */
    void a(float progress);

    /** Failed. */
    void b();

    /** Succeeded. */
    void c();
}
