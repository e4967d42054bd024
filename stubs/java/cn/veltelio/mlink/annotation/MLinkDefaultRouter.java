// Stand-in for part of the cn.veltelio deep-link SDK (not served): marks the activity that links
// of no registered key open (see MLink.registerWithAnnotation).
package cn.veltelio.mlink.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MLinkDefaultRouter {
}
