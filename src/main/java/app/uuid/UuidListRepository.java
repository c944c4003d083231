package app.uuid;

import Ui.Flow;

import app.database.FileUuidRepository;

import app.submit.InsertFcsUuidContinuation;

import com.veldelix.focs.feature_focs.data.local.files.FCSUuidDataBase;
import com.veldelix.focs.feature_focs.domain.model.file.FCSUuid;

import files.repository.FileIdSource;

import java.util.List;

import ri.Unit;

import wi.CoroutineSingletons;

public final class UuidListRepository implements FileIdSource {
   public final FileUuidRepository repository;

   public UuidListRepository(FileUuidRepository repository, FCSUuidDataBase dataBase) {
      this.repository = repository;
   }

   @Override
   public final Object loadFile(FCSUuid uuid, InsertFcsUuidContinuation continuation) {
      Object result = this.repository.saveFCSUuid(uuid, continuation);
      // A suspension marker goes back unchanged so the caller suspends. Otherwise the lookup
      // result is dropped and the caller only gets Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public final Flow<List<FCSUuid>> observeFileIds() {
      return this.repository.observeAll();
   }
}
