/* Stand-in for the engine's native libraries (wiskia, xml2, wiengine, wiengine_binding, wisound):
 * empty, so that MainActivity's System.loadLibrary calls succeed. */
