package evleren;

/**
 * Репозиторий для конвертации черновиков в реальные резюме
 */
public final class ConvertEvleRenRepositoryImpl implements ConvertEvleRenDataSource {
}
