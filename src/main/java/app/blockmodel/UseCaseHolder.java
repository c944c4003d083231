/*
 * Holds one ProductRepository, given at construction, in a final public field named useCase.
 */
package app.blockmodel;

import app.blocker.domain.ProductRepository;

public final class UseCaseHolder {
    public final ProductRepository useCase;

    public UseCaseHolder(ProductRepository repository) {
        this.useCase = repository;
    }
}
