// Stand-in for androidx.annotation.MipmapRes, which E3CommonEmptyView imports but no served
// androidx.annotation release contains: marks an int as a mipmap resource id (no effect at run time).
package androidx.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD, ElementType.LOCAL_VARIABLE})
public @interface MipmapRes {
}
