/* Stand-in for the MSA OAID SDK's native library libmsaoaidsec.so, which BaseApplication loads with
 * System.loadLibrary("msaoaidsec"). The vendor library is not served and is built for devices only;
 * this empty shared object lets the load succeed on the JVM host. */
