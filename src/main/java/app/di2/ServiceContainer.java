package app.di2;

import app.domain.trash.DeleteTrashDependencies;

import app.todolist.usecase.TodoUseCases;

import app.trash.TrashListLoader;

import app.trash.usecase.UpdateTrashUseCase;

/**
 * Holds four dependencies fixed at construction. Each field is typed by what it holds, for example
 * imageLoader holds a TrashListLoader.
 */
public final class ServiceContainer {
    public final TrashListLoader imageLoader;
    public final UpdateTrashUseCase networkClient;
    public final DeleteTrashDependencies memoryCache;
    public final TodoUseCases dispatcher;

    public ServiceContainer(TrashListLoader imageLoader, UpdateTrashUseCase networkClient, DeleteTrashDependencies memoryCache, TodoUseCases dispatcher) {
        this.imageLoader = imageLoader;
        this.networkClient = networkClient;
        this.memoryCache = memoryCache;
        this.dispatcher = dispatcher;
    }
}
