// Stand-in for part of the cn.veltelio deep-link SDK (not served): marks an activity that the
// links of these keys open (see MLink.registerWithAnnotation).
package cn.veltelio.mlink.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MLinkRouter {

    String[] keys();
}
