package evleren;

/**
 * Репозиторий для конвертации черновиков в реальные резюме
 */
public interface ConvertEvleRenRepository {

    /**
     * Запрашивает уникальный ИД для черновика
     */
    io.reactivex.Single getSingle(int resumeId);
}
