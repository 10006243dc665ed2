/*
 * Declares a query surface over this package's marker interfaces, adding many single-letter and
 * letter-digit methods to areEqual from TypeEqualityChecker. Inputs are the marker types,
 * sometimes together with an int index, a second constructor, a boolean flag, a list or a
 * ClassifierKey. Results are booleans, ints, further markers, or data objects from typedata and
 * errortypes. Other results are CaptureStatus, TypeVariance, NewCapturedTypeConstructor and a
 * checker type from Kotlin's reflection internals. Because some methods return markers that others
 * accept, calls can be chained. For example, D yields a ProjectionListMarker, which J and u then
 * take, with u also taking an index.
 */
package types;

import classifiers.ClassifierKey;

import errortypes.ErrorTypeData;

import typedata.ClassifierData;
import typedata.ConstructorData;
import typedata.SimpleTypeData;
import typedata.TypeAttributeData;
import typedata.TypeData;
import typedata.TypeDetailData;
import typedata.TypeShapeData;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public interface TypeSystemContext extends TypeEqualityChecker {

  boolean A(SimpleMarker type);

  int B(TypeMarker type);

  int C(ConstructorMarker constructor);

  ProjectionListMarker D(SimpleMarker type);

  boolean E(ConstructorMarker constructor);

  boolean F(ConstructorMarker constructor);

  boolean H(ConstructorMarker constructor);

  TypeMarker I(TypeMarker type);

  int J(ProjectionListMarker projections);

  boolean K(SimpleMarker type);

  CaptureStatus L(CapturedMarker type);

  SimpleTypeData M(ArgumentMarker type);

  SimpleTypeData N(ArgumentMarker type);

  SimpleTypeData O(TypeMarker type);

  boolean P(TypeMarker type);

  boolean Q(SimpleMarker type);

  TypeData R(ProjectionMarker projection);

  ConstructorData S(SimpleMarker type);

  boolean T(CapturedMarker type);

  boolean U(ConstructorMarker constructor);

  TypeVariance V(VarianceMarker variance);

  Collection<TypeMarker> W(SimpleMarker type);

  boolean X(CapturedMarker type);

  CapturedMarker Z(SimpleMarker type);

  boolean a(TypeMarker type);

  boolean a0(SimpleMarker type);

  ProjectionMarker b(TypeMarker type, int index);

  boolean b0(SimpleMarker type);

  boolean c(VarianceMarker variance, ConstructorMarker constructor);

  ClassifierData c0(ClassifierKey key);

  ConstructorData d(TypeMarker type);

  ErrorTypeData d0(ErrorConstructorMarker constructor);

  SimpleTypeData e(TypeMarker type);

  TypeShapeData e0(TypeMarker type);

  TypeVariance f(ProjectionMarker projection);

  SimpleTypeData f0(SimpleMarker type, boolean flag);

  NewCapturedTypeConstructor g(CapturedMarker type);

  TypeData g0(CapturedMarker type);

  boolean h(ConstructorMarker first, ConstructorMarker second);

  boolean h0(ConstructorMarker constructor);

  kotlin.reflect.jvm.internal.impl.types.checker.c_2 i(SimpleMarker type);

  /**
   * Returns a VarianceMarker, which V and c accept.
   */
  VarianceMarker i0(ConstructorMarker constructor, int index);

  boolean j(TypeMarker type);

  SimpleTypeData j0(FlexibleMarker type);

  Collection<TypeMarker> k(ConstructorMarker constructor);

  TypeDetailData k0(SimpleMarker type);

  boolean l(SimpleMarker type);

  TypeData l0(TypeMarker type);

  TypeAttributeData m(TypeMarker type);

  boolean n(ConstructorMarker constructor);

  boolean o(SimpleMarker type);

  void p(SimpleMarker type, ConstructorMarker constructor);

  boolean q(TypeMarker type);

  boolean r(ProjectionMarker projection);

  TypeData s(ArrayList types);

  SimpleTypeData t(SimpleMarker type);

  ProjectionMarker u(ProjectionListMarker projections, int index);

  boolean v(ConstructorMarker constructor);

  SimpleTypeData w(TypeMarker type);

  boolean x(SimpleMarker type);

  SimpleMarker y(SimpleMarker type);

  ProjectionMarker z(SimpleMarker type, int index);
}
