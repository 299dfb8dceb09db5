/*
 * Declares the operations a type checker needs over the opaque marker interfaces: queries such as
 * nullability or class kind, conversions between marker kinds, and indexed access to arguments,
 * parameters and supertypes. It extends TypeEqualityChecker, so implementations also supply
 * isEqualTypes. No state or call order is declared, and the only types it takes from outside this
 * package are CaptureStatus, TypeVariance and TypeCheckerState.SupertypesPolicy from the Kotlin
 * reflection library.
 */
package app.typesystem;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState;
import kotlin.reflect.jvm.internal.impl.types.model.CaptureStatus;
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance;

public interface TypeSystemContext extends TypeEqualityChecker {
    boolean isStubType(KotlinTypeMarker kotlinTypeMarker);

    /**
     * The declared result also covers FlexibleTypeMarker and TypeArgumentListMarker, since both
     * extend SimpleTypeMarker in this hierarchy.
     */
    SimpleTypeMarker asSimpleType(KotlinTypeMarker kotlinTypeMarker);

    boolean isMarkedNullable(SimpleTypeMarker simpleTypeMarker);

    boolean isIntersection(TypeConstructorMarker typeConstructorMarker);

    /**
     * This takes a RigidTypeMarker, so a caller holding only a KotlinTypeMarker goes through
     * asRigidType first.
     */
    DefinitelyNotNullTypeMarker asDefinitelyNotNullType(RigidTypeMarker rigidTypeMarker);

    /**
     * Arguments are exposed three ways, as a full list, by index through getArgument or
     * getArgumentAt, and as a count through getArgumentsCount, so an index loop can run from 0 to
     * the count minus one.
     */
    List<TypeArgumentMarker> getArguments(KotlinTypeMarker kotlinTypeMarker);

    TypeArgumentMarker getArgument(KotlinTypeMarker kotlinTypeMarker, int i);

    TypeParameterMarker getTypeParameter(TypeParameterClassifierMarker typeParameterClassifierMarker);

    boolean isStarProjection(TypeArgumentMarker typeArgumentMarker);

    SimpleTypeMarker lowerBoundIfFlexible(FlexibleTypeMarker flexibleTypeMarker);

    KotlinTypeMarker makeNullable(KotlinTypeMarker kotlinTypeMarker);

    boolean isClassTypeConstructor(TypeConstructorMarker typeConstructorMarker);

    boolean isNothing(SimpleTypeMarker simpleTypeMarker);

    List<TypeParameterMarker> getParameters(TypeConstructorMarker typeConstructorMarker);

    KotlinTypeMarker getType(TypeArgumentMarker typeArgumentMarker);

    List<KotlinTypeMarker> getUpperBounds(TypeParameterMarker typeParameterMarker);

    boolean isCapturedType(KotlinTypeMarker kotlinTypeMarker);

    /**
     * The result is itself a RigidTypeMarker, so it can be passed straight to lowerBound,
     * upperBound or asDefinitelyNotNullType.
     */
    CapturedTypeMarker asCapturedType(RigidTypeMarker rigidTypeMarker);

    TypeParameterMarker getTypeParameterClassifier(TypeConstructorMarker typeConstructorMarker);

    boolean isDynamic(SimpleTypeMarker simpleTypeMarker);

    boolean isDefinitelyNotNullType(SimpleTypeMarker simpleTypeMarker);

    boolean isInlineClass(TypeConstructorMarker typeConstructorMarker);

    boolean isPrimitiveType(KotlinTypeMarker kotlinTypeMarker);

    Collection<KotlinTypeMarker> getSupertypes(SimpleTypeMarker simpleTypeMarker);

    boolean isNotNullTypeParameter(KotlinTypeMarker kotlinTypeMarker);

    TypeArgumentListMarker asArgumentList(SimpleTypeMarker simpleTypeMarker);

    /**
     * withNullability works on any KotlinTypeMarker, while withNullabilityFlag takes and returns a
     * SimpleTypeMarker.
     */
    KotlinTypeMarker withNullability(KotlinTypeMarker kotlinTypeMarker, boolean z);

    TypeVariance getVariance(TypeParameterMarker typeParameterMarker);

    boolean isStubTypeForBuilderInference(KotlinTypeMarker kotlinTypeMarker);

    SimpleTypeMarker captureFromArguments(SimpleTypeMarker simpleTypeMarker, CaptureStatus captureStatus);

    boolean isIntegerLiteralType(SimpleTypeMarker simpleTypeMarker);

    /**
     * This returns a TypeParametersHolder, which pairs with argumentsCount and
     * getArgumentFromConstructor, whereas typeConstructorOf returns a TypeConstructorMarker for
     * the constructor-based queries.
     */
    TypeParametersHolder typeConstructor(SimpleTypeMarker simpleTypeMarker);

    boolean isError(KotlinTypeMarker kotlinTypeMarker);

    boolean isIntegerLiteralTypeConstructor(TypeConstructorMarker typeConstructorMarker);

    /**
     * The wildcard bound lets a list of any marker subtype, such as List<SimpleTypeMarker>, be
     * passed without copying.
     */
    KotlinTypeMarker intersectTypes(List<? extends KotlinTypeMarker> list);

    Collection<KotlinTypeMarker> getSupertypesFor(TypeConstructorMarker typeConstructorMarker);

    TypeVariance getVarianceOf(TypeArgumentMarker typeArgumentMarker);

    TypeCheckerState.SupertypesPolicy prepareTypeCheckerState(SimpleTypeMarker simpleTypeMarker);

    TypeArgumentMarker getArgumentAt(SimpleTypeMarker simpleTypeMarker, int i);

    int argumentsCount(TypeParametersHolder typeParametersHolder);

    boolean isTrivialMarker(TypeArgumentListMarker typeArgumentListMarker);

    SimpleTypeMarker withNullabilityFlag(SimpleTypeMarker simpleTypeMarker, boolean z);

    boolean isFlexible(KotlinTypeMarker kotlinTypeMarker);

    /**
     * parametersCount gives the range for the index used here, and getParameters returns the same
     * parameters as a list.
     */
    TypeParameterMarker getParameterAt(TypeConstructorMarker typeConstructorMarker, int i);

    TypeArgumentMarker asTypeArgument(KotlinTypeMarker kotlinTypeMarker);

    boolean isFinalClass(TypeConstructorMarker typeConstructorMarker);

    int parametersCount(TypeConstructorMarker typeConstructorMarker);

    boolean isNullableType(KotlinTypeMarker kotlinTypeMarker);

    boolean isDefinitelyNotNull(KotlinTypeMarker kotlinTypeMarker);

    boolean isSingleClassifierType(SimpleTypeMarker simpleTypeMarker);

    KotlinTypeMarker getEnhancedType(TypeArgumentListMarker typeArgumentListMarker);

    boolean isTypeParameterOf(TypeParameterMarker typeParameterMarker, TypeConstructorMarker typeConstructorMarker);

    /**
     * lowerBound and upperBound both take a rigid type and return simple types.
     */
    SimpleTypeMarker lowerBound(RigidTypeMarker rigidTypeMarker);

    boolean isOpenClass(TypeConstructorMarker typeConstructorMarker);

    SimpleTypeMarker asSimpleTypeOrNull(KotlinTypeMarker kotlinTypeMarker);

    TypeConstructorMarker typeConstructorOf(SimpleTypeMarker simpleTypeMarker);

    List<SimpleTypeMarker> findSupertypesOf(SimpleTypeMarker simpleTypeMarker, TypeConstructorMarker typeConstructorMarker);

    TypeArgumentMarker getArgumentFromConstructor(TypeParametersHolder typeParametersHolder, int i);

    SimpleTypeMarker refineType(SimpleTypeMarker simpleTypeMarker);

    FlexibleTypeMarker asFlexibleType(SimpleTypeMarker simpleTypeMarker);

    SimpleTypeMarker toSimpleType(KotlinTypeMarker kotlinTypeMarker);

    RigidTypeMarker asRigidType(KotlinTypeMarker kotlinTypeMarker);

    boolean isTypeVariable(TypeArgumentListMarker typeArgumentListMarker);

    CaptureStatus getCaptureStatus(TypeArgumentListMarker typeArgumentListMarker);

    /**
     * The returned constructor is the input that createTypeArgument accepts, so a captured
     * constructor can be wrapped back into a type argument.
     */
    CapturedTypeConstructorMarker captureType(TypeArgumentListMarker typeArgumentListMarker);

    boolean isNotNullType(KotlinTypeMarker kotlinTypeMarker);

    int getArgumentsCount(KotlinTypeMarker kotlinTypeMarker);

    TypeConstructorMarker getClassifierConstructor(KotlinTypeMarker kotlinTypeMarker);

    TypeArgumentMarker createTypeArgument(CapturedTypeConstructorMarker capturedTypeConstructorMarker);

    boolean isClassType(SimpleTypeMarker simpleTypeMarker);

    boolean isTypeParameterTypeConstructor(TypeConstructorMarker typeConstructorMarker);

    boolean areEqualConstructors(TypeConstructorMarker typeConstructorMarker, TypeConstructorMarker typeConstructorMarker2);

    SimpleTypeMarker upperBound(RigidTypeMarker rigidTypeMarker);
}
