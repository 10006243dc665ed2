/*
 * Koin bean factory whose resolve passes the given parameters straight to the base class's create
 * and returns that result.
 */
package di.factory;

import Te.h_2;

import org.koin.core.definition.BeanDefinition;

public final class BeanDefinitionFactory<T> extends BaseBeanFactory<T> {
    public BeanDefinitionFactory(BeanDefinition<T> beanDefinition) { super(beanDefinition); }

    @Override
    public final T resolve(h_2 parameters) {
        return create(parameters);
    }

    public BeanDefinitionFactory(BeanDefinition beanDefinition, int flags) {
        super(beanDefinition);
    }
}
