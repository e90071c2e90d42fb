// Stand-in for the NetworkBench APM class marker (not served by Maven Central): a plain annotation.
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface NBSInstrumented {
}
