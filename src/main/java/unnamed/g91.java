/*
 * e evaluates c at the time that d computes for the same start, end and velocity, and a wraps this
 * object in a gm.
 */
package unnamed;

public interface g91 extends jg {
    @Override
    default w65 a(x15 converter) {
        return new gm(this);
    }

    default float e(float start, float end, float velocity) {
        return c(d(start, end, velocity), start, end, velocity);
    }

    float b(long time, float start, float end, float velocity);

    float c(long time, float start, float end, float velocity);

    long d(float start, float end, float velocity);
}
