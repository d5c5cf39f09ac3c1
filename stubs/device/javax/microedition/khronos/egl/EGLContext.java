/*
 * Stand-in for the GPU's EGL, which Robolectric cannot load: one display with one GL ES 2.0
 * config and a current context, so that libGDX can build its view. It answers no config
 * attribute, and libGDX then takes its defaults.
 */
package javax.microedition.khronos.egl;

public abstract class EGLContext {

    private static final EGLDisplay DISPLAY = new EGLDisplay() { };
    private static final EGLConfig CONFIG = new EGLConfig() { };
    private static final EGLContext CURRENT = new EGLContext() { };

    private static final EGL10 EGL = new EGL10() {

        public EGLDisplay eglGetDisplay(Object nativeDisplay) {
            return DISPLAY;
        }

        public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
            majorMinor[0] = 1;
            majorMinor[1] = 4;
            return true;
        }

        public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig) {
            if (configs != null && configSize > 0) {
                configs[0] = CONFIG;
            }
            numConfig[0] = 1;
            return true;
        }

        public boolean eglTerminate(EGLDisplay display) {
            return true;
        }

        public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
            return false;
        }

        public EGLContext eglGetCurrentContext() {
            return CURRENT;
        }
    };

    public static EGL getEGL() {
        return EGL;
    }
}
