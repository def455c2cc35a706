package cn.aldevia.h5container;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Fills MainActivity's @Autowired fields from the route's extras, as ARouter.inject expects of the
 * class its annotation processor would generate.
 */
public class MainActivity$$ARouter$$Autowired implements ISyringe {

    @Override
    public void inject(Object target) {
        MainActivity substitute = (MainActivity) target;
        if (substitute.getIntent().getExtras() != null) {
            substitute.url = substitute.getIntent().getExtras().getString("url", substitute.url);
        }
    }
}
