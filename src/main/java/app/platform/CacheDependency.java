package app.platform;

/**
 * Supplies the package name to whatever depends on it.
 */
public interface CacheDependency {

  /**
   * Возвращает имя пакета.
   *
   * @return Имя пакета.
   */
  String getPackageName();
}
