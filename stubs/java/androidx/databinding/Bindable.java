// Stand-in for the data-binding annotation @Bindable: marks bindable fields; read by nothing at run time.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Bindable {
}
