/*
 * Stand-in for the GPU's EGL, which Robolectric cannot load: it takes the place of android-all's
 * EGL10, whose constants build native contexts, with the calls that libGDX makes.
 */
package javax.microedition.khronos.egl;

public interface EGL10 extends EGL {

    Object EGL_DEFAULT_DISPLAY = null;

    EGLDisplay eglGetDisplay(Object nativeDisplay);

    boolean eglInitialize(EGLDisplay display, int[] majorMinor);

    boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int configSize, int[] numConfig);

    boolean eglTerminate(EGLDisplay display);

    boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value);

    EGLContext eglGetCurrentContext();
}
