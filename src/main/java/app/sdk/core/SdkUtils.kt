/*
 * Gathers unrelated helpers in one class. The companion holds resource-attribute index arrays, two
 * certificate digests and shared instances. Its static functions turn auth error strings into
 * Status objects, map enum numbers to HMAC, curve and point-format constants, concatenate and XOR
 * bytes, verify RSA signatures, score QR-style module runs, test colour lightness and build
 * SdkContext-based URLs. Instance methods implement the declared engine, card and listener
 * interfaces, and most of them start by casting their argument to the concrete type they need, so
 * a wrong type fails with ClassCastException. Shared mutable state is limited to the reflected
 * class cached in unityPlayerClass; fetchPublicKeyById creates its lock and condition per call and
 * holds them only for that call. validateEcPublicKey relies on the exceptions thrown by
 * toCurveType and toHmacAlgorithm and discards their return values.
 */
package app.sdk.core

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View

import androidx.cardview.widget.CardView
import androidx.fragment.app.w0_2

import adclient.AdClientRegistry
import adclient.EnumNames

import sdk.SdkContext

import com.brivovex.friends.R
import com.google.android.gms.common.api.Status

import auth.AdLog

import holders.ModalContentClickListener

import settings.SettingsFetchRequest

import engine.AdExecutors
import engine.AdFlags
import engine.ApkSignatureReader
import engine.CleanupCallback
import engine.CodecDescriptor
import engine.CodecScorer
import engine.ConstructorSource
import engine.ContainerExtractor
import engine.EngineFactory
import engine.GcmKeyFormat
import engine.GcmParametersSerialization
import engine.KeyWrapperFactory
import engine.ListeningExecutor
import engine.ModeCallback
import engine.ModeConsumer
import engine.ModeFunction
import engine.ModeSupplier
import engine.PacketBuffer
import engine.ParametersBuilder
import engine.ParametersParser
import engine.ProtoExtensionRegistry
import engine.ProtoKey
import engine.ProtoParseException
import engine.Releasable
import engine.ResultConsumer
import engine.SerializedParameters
import engine.Serialization
import engine.SharedFactory
import engine.SharedListener
import engine.SignalTransform
import engine.StateMachine
import engine.UnsignedPackageException

import card.CardHost
import card.RoundedBackground
import card.ShadowPadding

import compat.ContextHelper

import coroutine.Resumable
import coroutine.TaskContext

import curves.CurveSpecs

import dispatch.DispatcherFrame
import dispatch.UndispatchedFrame
import dispatch.UndispatchedMarker

import ecies.HybridKeyParams
import ecies.LengthDelimitedCodec
import ecies.LengthPrefixCodec
import ecies.TemplateRegistry

import errors.InternalErrorException
import errors.StatusException

import frames.StackFrame

import graphics.ColorMath

import qr.ModuleGrid

import resources.AttributeResolver

import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.PublicKey
import java.security.Signature
import java.security.cert.X509Certificate
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Arrays
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import kotlin.math.max
import kotlin.math.min

import org.json.JSONObject

import wrappers.ModalCloseClickListener

import overlay.BlackAreaClickListener

/**
 * Implements nine interfaces but declares no instance fields. The SdkUtils() objects built in the
 * companion therefore carry no state of their own, and any one of them behaves like any other.
 */
class SdkUtils : ConstructorSource, ResultConsumer, ParametersParser, BlackAreaClickListener, SignalTransform,
    CleanupCallback, KeyWrapperFactory, EngineFactory, CodecScorer {

    /**
     * Built once when SdkUtils is first loaded and shared by every caller. Only unityPlayerClass
     * is written after initialisation; the arrays and instances are assigned once.
     */
    companion object {
        /**
         * Stays null until sendUnityMessage first resolves the class by name, and is reused after
         * that. Writes are not synchronised, so two threads making their first call together may
         * each perform the lookup; both store the same class.
         */
        @JvmField
        var unityPlayerClass: Class<*>? = null
        @JvmField
        val flagBits = intArrayOf(2, 1, 4, 8)

        /**
         * In each attribute array, an id's position is the index used to read its value from a
         * TypedArray obtained with that array. Inserting, removing or reordering an entry shifts
         * the index of every entry after it, and every reader that uses fixed indices must change
         * with it.
         */
        @JvmField
        val overlapTopAttrs = intArrayOf(
            R.attr.layout_scrollEffect,
            R.attr.layout_scrollFlags,
            R.attr.layout_scrollInterpolator
        )
        /**
         * Mixes framework ids (android.R), this package's R ids and ids from com.yalantis.ucrop.R.
         * All of them are plain ints by the time the array is built, so the source package only
         * matters for which attribute is looked up.
         */
        @JvmField
        val bottomSheetAttrs = intArrayOf(
            android.R.attr.maxWidth,
            android.R.attr.maxHeight,
            android.R.attr.elevation,
            com.yalantis.ucrop.R.attr.backgroundTint,
            R.attr.behavior_draggable,
            R.attr.behavior_expandedOffset,
            R.attr.behavior_fitToContents,
            R.attr.behavior_halfExpandedRatio,
            R.attr.behavior_hideable,
            R.attr.behavior_peekHeight,
            R.attr.behavior_saveFlags,
            R.attr.behavior_significantVelocityThreshold,
            R.attr.behavior_skipCollapsed,
            R.attr.gestureInsetBottomIgnored,
            R.attr.marginLeftSystemWindowInsets,
            R.attr.marginRightSystemWindowInsets,
            R.attr.marginTopSystemWindowInsets,
            R.attr.paddingBottomSystemWindowInsets,
            R.attr.paddingLeftSystemWindowInsets,
            R.attr.paddingRightSystemWindowInsets,
            R.attr.paddingTopSystemWindowInsets,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.shouldRemoveExpandedCorners
        )
        /**
         * Forty-two entries. Readers that index into it rely on the framework entries coming
         * first, in the order shown.
         */
        @JvmField
        val chipAttrs = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.textSize,
            android.R.attr.textColor,
            android.R.attr.ellipsize,
            android.R.attr.maxWidth,
            android.R.attr.text,
            android.R.attr.checkable,
            R.attr.checkedIcon,
            R.attr.checkedIconEnabled,
            R.attr.checkedIconTint,
            R.attr.checkedIconVisible,
            R.attr.chipBackgroundColor,
            R.attr.chipCornerRadius,
            R.attr.chipEndPadding,
            R.attr.chipIcon,
            R.attr.chipIconEnabled,
            R.attr.chipIconSize,
            R.attr.chipIconTint,
            R.attr.chipIconVisible,
            R.attr.chipMinHeight,
            R.attr.chipMinTouchTargetSize,
            R.attr.chipStartPadding,
            R.attr.chipStrokeColor,
            R.attr.chipStrokeWidth,
            R.attr.chipSurfaceColor,
            com.yalantis.ucrop.R.attr.closeIcon,
            R.attr.closeIconEnabled,
            R.attr.closeIconEndPadding,
            R.attr.closeIconSize,
            R.attr.closeIconStartPadding,
            R.attr.closeIconTint,
            R.attr.closeIconVisible,
            R.attr.ensureMinTouchTargetSize,
            R.attr.hideMotionSpec,
            R.attr.iconEndPadding,
            R.attr.iconStartPadding,
            R.attr.rippleColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.showMotionSpec,
            R.attr.textEndPadding,
            R.attr.textStartPadding
        )
        @JvmField
        val clockFaceAttrs = intArrayOf(
            R.attr.clockFaceBackgroundColor,
            R.attr.clockNumberTextColor
        )
        @JvmField
        val clockHandAttrs = intArrayOf(
            R.attr.clockHandColor,
            R.attr.materialCircleRadius,
            R.attr.selectorSize
        )

        @JvmField
        val extendedFabAttrs = intArrayOf(
            R.attr.behavior_autoHide,
            R.attr.behavior_autoShrink
        )
        @JvmField
        val autoHideAttrs = intArrayOf(R.attr.behavior_autoHide)
        @JvmField
        val foregroundAttrs = intArrayOf(
            android.R.attr.foreground,
            android.R.attr.foregroundGravity,
            R.attr.foregroundInsidePadding
        )
        @JvmField
        val autoCompleteAttrs = intArrayOf(
            android.R.attr.inputType,
            android.R.attr.popupElevation,
            R.attr.dropDownBackgroundTint,
            R.attr.simpleItemLayout,
            R.attr.simpleItemSelectedColor,
            R.attr.simpleItemSelectedRippleColor,
            R.attr.simpleItems
        )
        @JvmField
        val materialButtonAttrs = intArrayOf(
            android.R.attr.background,
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            android.R.attr.checkable,
            com.yalantis.ucrop.R.attr.backgroundTint,
            com.yalantis.ucrop.R.attr.backgroundTintMode,
            R.attr.cornerRadius,
            com.yalantis.ucrop.R.attr.elevation,
            com.yalantis.ucrop.R.attr.icon,
            R.attr.iconGravity,
            R.attr.iconPadding,
            R.attr.iconSize,
            com.yalantis.ucrop.R.attr.iconTint,
            com.yalantis.ucrop.R.attr.iconTintMode,
            R.attr.rippleColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.strokeColor,
            R.attr.strokeWidth,
            R.attr.toggleCheckedStateOnClick
        )

        @JvmField
        val materialButtonGroupAttrs = intArrayOf(
            android.R.attr.enabled,
            R.attr.checkedButton,
            R.attr.selectionRequired,
            R.attr.singleSelection
        )
        @JvmField
        val materialCalendarAttrs = intArrayOf(
            android.R.attr.windowFullscreen,
            com.yalantis.ucrop.R.attr.backgroundTint,
            R.attr.dayInvalidStyle,
            R.attr.daySelectedStyle,
            R.attr.dayStyle,
            R.attr.dayTodayStyle,
            R.attr.nestedScrollable,
            R.attr.rangeFillColor,
            R.attr.yearSelectedStyle,
            R.attr.yearStyle,
            R.attr.yearTodayStyle
        )
        @JvmField
        val navigationItemAttrs = intArrayOf(
            android.R.attr.insetLeft,
            android.R.attr.insetRight,
            android.R.attr.insetTop,
            android.R.attr.insetBottom,
            R.attr.itemFillColor,
            R.attr.itemShapeAppearance,
            R.attr.itemShapeAppearanceOverlay,
            R.attr.itemStrokeColor,
            R.attr.itemStrokeWidth,
            R.attr.itemTextColor
        )
        @JvmField
        val materialCheckBoxAttrs = intArrayOf(
            android.R.attr.button,
            com.yalantis.ucrop.R.attr.buttonCompat,
            R.attr.buttonIcon,
            R.attr.buttonIconTint,
            R.attr.buttonIconTintMode,
            com.yalantis.ucrop.R.attr.buttonTint,
            R.attr.centerIfNoTextEnabled,
            R.attr.checkedState,
            R.attr.errorAccessibilityLabel,
            R.attr.errorShown,
            R.attr.useMaterialThemeColors
        )
        @JvmField
        val radioButtonAttrs = intArrayOf(
            com.yalantis.ucrop.R.attr.buttonTint,
            R.attr.useMaterialThemeColors
        )
        @JvmField
        val shapeAttrs = intArrayOf(
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay
        )
        /**
         * The framework attribute and the library attribute share the name lineHeight but are
         * different ids, so both appear, at indices 1 and 2.
         */
        @JvmField
        val lineHeightAttrs = intArrayOf(
            android.R.attr.letterSpacing,
            android.R.attr.lineHeight,
            com.yalantis.ucrop.R.attr.lineHeight
        )
        @JvmField
        val textAppearanceLineHeightAttrs = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.lineHeight,
            com.yalantis.ucrop.R.attr.lineHeight
        )
        @JvmField
        val toolbarAttrs = intArrayOf(
            R.attr.logoAdjustViewBounds,
            R.attr.logoScaleType,
            R.attr.navigationIconTint,
            R.attr.subtitleCentered,
            R.attr.titleCentered
        )
        @JvmField
        val materialCircleAttrs = intArrayOf(R.attr.materialCircleRadius)
        @JvmField
        val overlapAttrs = intArrayOf(R.attr.behavior_overlapTop)
        @JvmField
        val shapeCornerAttrs = intArrayOf(
            R.attr.cornerFamily,
            R.attr.cornerFamilyBottomLeft,
            R.attr.cornerFamilyBottomRight,
            R.attr.cornerFamilyTopLeft,
            R.attr.cornerFamilyTopRight,
            R.attr.cornerSize,
            R.attr.cornerSizeBottomLeft,
            R.attr.cornerSizeBottomRight,
            R.attr.cornerSizeTopLeft,
            R.attr.cornerSizeTopRight
        )
        @JvmField
        val sheetShapeAttrs = intArrayOf(
            android.R.attr.maxWidth,
            android.R.attr.maxHeight,
            android.R.attr.elevation,
            com.yalantis.ucrop.R.attr.backgroundTint,
            R.attr.behavior_draggable,
            R.attr.coplanarSiblingViewId,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay
        )
        @JvmField
        val snackbarAttrs = intArrayOf(
            android.R.attr.maxWidth,
            R.attr.actionTextColorAlpha,
            R.attr.animationMode,
            R.attr.backgroundOverlayColorAlpha,
            com.yalantis.ucrop.R.attr.backgroundTint,
            com.yalantis.ucrop.R.attr.backgroundTintMode,
            com.yalantis.ucrop.R.attr.elevation,
            R.attr.maxActionInlineWidth,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay
        )
        @JvmField
        val fontFamilyAttrs = intArrayOf(
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor,
            android.R.attr.textColorHint,
            android.R.attr.textColorLink,
            android.R.attr.shadowColor,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
            android.R.attr.shadowRadius,
            android.R.attr.fontFamily,
            android.R.attr.textFontWeight,
            com.yalantis.ucrop.R.attr.fontFamily,
            com.yalantis.ucrop.R.attr.fontVariationSettings,
            com.yalantis.ucrop.R.attr.textAllCaps,
            com.yalantis.ucrop.R.attr.textLocale
        )
        @JvmField
        val textInputFocusAttrs = intArrayOf(R.attr.textInputLayoutFocusedRectEnabled)
        @JvmField
        val textInputAttrs = intArrayOf(
            android.R.attr.enabled,
            android.R.attr.textColorHint,
            android.R.attr.maxWidth,
            android.R.attr.minWidth,
            android.R.attr.hint,
            android.R.attr.maxEms,
            android.R.attr.minEms,
            R.attr.boxBackgroundColor,
            R.attr.boxBackgroundMode,
            R.attr.boxCollapsedPaddingTop,
            R.attr.boxCornerRadiusBottomEnd,
            R.attr.boxCornerRadiusBottomStart,
            R.attr.boxCornerRadiusTopEnd,
            R.attr.boxCornerRadiusTopStart,
            R.attr.boxStrokeColor,
            R.attr.boxStrokeErrorColor,
            R.attr.boxStrokeWidth,
            R.attr.boxStrokeWidthFocused,
            R.attr.counterEnabled,
            R.attr.counterMaxLength,
            R.attr.counterOverflowTextAppearance,
            R.attr.counterOverflowTextColor,
            R.attr.counterTextAppearance,
            R.attr.counterTextColor,
            R.attr.cursorColor,
            R.attr.cursorErrorColor,
            R.attr.endIconCheckable,
            R.attr.endIconContentDescription,
            R.attr.endIconDrawable,
            R.attr.endIconMinSize,
            R.attr.endIconMode,
            R.attr.endIconScaleType,
            R.attr.endIconTint,
            R.attr.endIconTintMode,
            R.attr.errorAccessibilityLiveRegion,
            R.attr.errorContentDescription,
            R.attr.errorEnabled,
            R.attr.errorIconDrawable,
            R.attr.errorIconTint,
            R.attr.errorIconTintMode,
            R.attr.errorTextAppearance,
            R.attr.errorTextColor,
            R.attr.expandedHintEnabled,
            R.attr.helperText,
            R.attr.helperTextEnabled,
            R.attr.helperTextTextAppearance,
            R.attr.helperTextTextColor,
            R.attr.hintAnimationEnabled,
            R.attr.hintEnabled,
            R.attr.hintTextAppearance,
            R.attr.hintTextColor,
            R.attr.passwordToggleContentDescription,
            R.attr.passwordToggleDrawable,
            R.attr.passwordToggleEnabled,
            R.attr.passwordToggleTint,
            R.attr.passwordToggleTintMode,
            R.attr.placeholderText,
            R.attr.placeholderTextAppearance,
            R.attr.placeholderTextColor,
            R.attr.prefixText,
            R.attr.prefixTextAppearance,
            R.attr.prefixTextColor,
            R.attr.shapeAppearance,
            R.attr.shapeAppearanceOverlay,
            R.attr.startIconCheckable,
            R.attr.startIconContentDescription,
            R.attr.startIconDrawable,
            R.attr.startIconMinSize,
            R.attr.startIconScaleType,
            R.attr.startIconTint,
            R.attr.startIconTintMode,
            R.attr.suffixText,
            R.attr.suffixTextAppearance,
            R.attr.suffixTextColor
        )
        @JvmField
        val textAppearanceAttrs = intArrayOf(
            android.R.attr.textAppearance,
            R.attr.enforceMaterialTheme,
            R.attr.enforceTextAppearance
        )
        @JvmField
        val lkwAttrs = intArrayOf(
            R.attr.lkwBackgroundColor,
            R.attr.lkwCenterImage,
            R.attr.lkwCursor,
            R.attr.lkwTextColor
        )
        /**
         * Created together with the companion. The Mode* objects receive the integer shown, and
         * the SdkUtils instances are interchangeable because the class holds no instance state.
         */
        @JvmField
        val digitParams = SdkUtils()
        @JvmField
        val radixTable = SdkUtils()
        @JvmField
        val radixPowerCache = ModeFunction(0)
        @JvmField
        val radixPseudoDigits = ModeCallback(1)
        @JvmField
        val radixInverseTable = SdkUtils()
        @JvmField
        val digitCounts = ModeConsumer(2)
        @JvmField
        val digitCornerOffsets = ModeCallback(2)
        @JvmField
        val metaMaxBlockSize = ModeSupplier(4)
        @JvmField
        val blockSizeHistogram = SdkUtils()
        @JvmField
        val zigzagHeight = ModeCallback(6)

        /**
         * A 32-byte SHA-256 digest that verifyApkSignature compares with the digest of the signing
         * certificate's encoded form. A match is accepted on every build type.
         */
        @JvmField
        val signatureSha256Release = byteArrayOf(
            61,
            122,
            18,
            35,
            1,
            -102,
            -93,
            -99,
            -98,
            -96,
            -29,
            67,
            106,
            -73,
            -64,
            -119,
            107,
            -5,
            79,
            -74,
            121,
            -12,
            -34,
            95,
            -25,
            -62,
            63,
            50,
            108,
            -113,
            -103,
            74
        )
        /**
         * Thirteen attributes: the two framework size attributes first, then the card attributes.
         * Their index order matters exactly as for the arrays above.
         */
        @JvmField
        val cardViewAttrs = intArrayOf(
            android.R.attr.minWidth,
            android.R.attr.minHeight,
            R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius,
            R.attr.cardElevation,
            R.attr.cardMaxElevation,
            R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding,
            R.attr.contentPadding,
            R.attr.contentPaddingBottom,
            R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight,
            R.attr.contentPaddingTop
        )
        /**
         * The second accepted digest. verifyApkSignature consults it only when Build.TYPE is not
         * "user", so a match has no effect on user builds.
         */
        @JvmField
        val signatureSha256Debug = byteArrayOf(
            -110,
            -13,
            -34,
            70,
            -83,
            43,
            97,
            21,
            -44,
            16,
            -54,
            -125,
            -28,
            -57,
            -125,
            -127,
            -7,
            17,
            102,
            -69,
            116,
            -121,
            -79,
            43,
            -13,
            120,
            58,
            55,
            -29,
            -108,
            95,
            83
        )
        @JvmField
        val zigzagHeightHalf = SdkUtils()
        @JvmField
        val staticWm = SdkUtils()
        @JvmField
        val lengthPrefixCodec = LengthPrefixCodec()
        @JvmField
        val lengthDelimitedCodec = LengthDelimitedCodec()

        @JvmField
        val decoderCacheS = SharedFactory()
        @JvmField
        val decoderCacheT = SharedListener()

        @JvmField
        val decoderCache2 = SdkUtils()

        // Walks the caller frames looking for an undispatched frame, stopping at a dispatcher frame.
        @JvmStatic
        fun findUndispatchedFrame(continuation: Resumable, context: TaskContext): UndispatchedFrame? {
            // A continuation that is not a StackFrame cannot be walked, so the search ends before
            // it reads the context.
            if (continuation !is StackFrame) {
                return null
            }
            // Without UndispatchedMarker.instance in the context, the method skips the walk and
            // returns null even if such a frame exists.
            if (context.get(UndispatchedMarker.instance) == null) {
                return null
            }
            // The starting frame itself is never tested: each iteration first moves to the caller
            // and only then checks its type. The walk returns null when it runs out of callers or
            // meets a DispatcherFrame.
            var frame: StackFrame? = continuation
            var found: UndispatchedFrame? = null
            while (frame != null && frame !is DispatcherFrame) {
                frame = frame.callerFrame()
                if (frame is UndispatchedFrame) {
                    found = frame
                    break
                }
            }
            return found
        }

        /**
         * Checks a SHA256withRSA signature over the UTF-8 bytes of data; the signature text must
         * be URL-safe Base64. Every exception is turned into false, including bad Base64, a
         * non-RSA key or a missing algorithm, so false does not tell a mismatch apart from bad
         * input.
         */
        @JvmStatic
        fun verifySignature(key: PublicKey, data: String, signature: String): Boolean {
            try {
                val sig = Signature.getInstance("SHA256withRSA")
                sig.initVerify(key)
                sig.update(data.toByteArray(Charsets.UTF_8))
                return sig.verify(Base64.decode(signature, Base64.URL_SAFE))
            } catch (_: Exception) {
                return false
            }
        }

        /**
         * Turns "CODE: detail" text into a Status. For example, "INVALID_EMAIL : bad" becomes
         * Status(17008, "bad"). An unknown "FOO:bar" becomes Status(17499, "FOO:bar"). Null or
         * empty text gives Status(17499, null).
         */
        @JvmStatic
        fun parseStatusMessage(message: String?): Status {
            if (TextUtils.isEmpty(message)) {
                return Status(17499, null)
            } else {
                // With limit 2, only the first colon splits: "A:b:c" becomes ["A", "b:c"], so any
                // later colons stay in the detail. Both parts are trimmed before lookup, so spaces
                // around the colon do not affect matching.
                val parts = message!!.split(":", limit = 2).toMutableList()
                parts[0] = parts[0].trim()
                if (parts.size > 1) {
                    parts[1] = parts[1].trim()
                }
                return if (parts.size > 1) {
                    statusFromErrorCode(parts[0], parts[1])
                } else {
                    statusFromErrorCode(parts[0], null)
                }
            }
        }

        /**
         * Reads the two registry flags in order, so the primary executor wins when both are set;
         * the standard executor is used when neither is set. Each flag value is cast to Boolean,
         * so a non-Boolean value throws.
         */
        @JvmStatic
        fun selectDefaultExecutor(): ListeningExecutor {
            val registry = AdClientRegistry.instance
            if (registry.flags.read(AdFlags.usePrimaryExecutor) as Boolean) {
                return AdExecutors.primary
            } else return if (registry.flags.read(AdFlags.useSecondaryExecutor) as Boolean) {
                AdExecutors.secondary
            } else {
                AdExecutors.standard
            }
        }

        /**
         * The switch is on hashType minus one. For example, 4 gives 3 and returns "HmacSha256".
         * Values 2 through 6 are accepted. A value of 0 throws NullPointerException; 1 and
         * anything above 6 throw NoSuchAlgorithmException, whose message comes from w0_2.j.
         */
        @JvmStatic
        fun toHmacAlgorithm(hashType: Int): String {
            if (hashType == 0) {
                throw NullPointerException()
            }
            when (hashType - 1) {
                1 -> return "HmacSha1"
                2 -> return "HmacSha384"
                3 -> return "HmacSha256"
                4 -> return "HmacSha512"
                5 -> return "HmacSha224"
                else -> throw NoSuchAlgorithmException(
                    "hash unsupported for HMAC: " + w0_2.j(
                        hashType
                    )
                )
            }
        }

        /**
         * Reads and writes through relative get and put calls, so on success the position of x, y
         * and output each moves forward by length. The bounds test runs before any byte is
         * touched, so a rejected call leaves all three buffers unchanged. A length of 0 is
         * accepted and does nothing.
         */
        @JvmStatic
        fun xorBuffers(output: ByteBuffer, x: ByteBuffer, y: ByteBuffer, length: Int) {
            if (length < 0 || x.remaining() < length || y.remaining() < length || output.remaining() < length) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            } else {
                for (i in 0 until length) {
                    output.put((x.get().toInt() xor y.get().toInt()).toByte())
                }
            }
        }

        // Reads the 33-bit timestamp from the packet's adaptation field, or returns -9223372036854775807L.
        @JvmStatic
        fun parseTrackPacket(packet: PacketBuffer, offset: Int, pid: Int): Long {
            // Reads start at offset. At least 5 bytes must remain: 4 for the header int and 1 for
            // the adaptation-field length.
            packet.setPosition(offset)
            if (packet.limit - packet.position < 5) {
                return -9223372036854775807L
            } else {
                val header = packet.readInt()
                // 8388608 is bit 23 of the header int. When that bit is set, the packet is
                // rejected.
                if ((8388608 and header) != 0) {
                    return -9223372036854775807L
                } else if ((header shr 8 and 8191) != pid) {
                    return -9223372036854775807L
                } else if ((header and 32) != 0 && packet.readUnsignedByte() >= 7 && packet.limit - packet.position >= 7 && packet.readUnsignedByte() and 16 == 16) {
                    val timestampBytes = ByteArray(6)
                    packet.readBytes(timestampBytes, 0, 6)
                    // Forms a 33-bit value. Bytes 0 through 3 supply bits 32 down to 1, and the
                    // top bit of byte 4 supplies bit 0; the rest of byte 4 and byte 5 do not
                    // contribute. For example, bytes 00 00 00 01 80 give (1 shl 1) or (0x80 shr
                    // 7), which is 3.
                    val result = timestampBytes[0].toLong() and 255L shl 25 or
                            (timestampBytes[1].toLong() and 255L shl 17) or
                            (timestampBytes[2].toLong() and 255L shl 9) or
                            ((timestampBytes[3].toLong() and 255L) shl 1) or
                            ((timestampBytes[4].toLong() and 255L) shr 7)
                    return result
                } else {
                    return -9223372036854775807L
                }
            }
        }

        /**
         * Several error strings share one code; for example, both INVALID_EMAIL and
         * INVALID_IDENTIFIER give 17008. Matching is exact and case-sensitive, so callers must
         * trim the input first, as parseStatusMessage does.
         */
        @JvmStatic
        fun statusFromErrorCode(errorCode: String, detailMessage: String?): Status {
            val statusCode: Int
            when (errorCode) {
                "NO_SUCH_PROVIDER" -> statusCode = 17016
                "CREDENTIAL_MISMATCH" -> statusCode = 17002
                "INVALID_CUSTOM_TOKEN" -> statusCode = 17000
                "INVALID_PENDING_TOKEN", "INVALID_IDP_RESPONSE" -> statusCode = 17004
                "USER_DISABLED" -> statusCode = 17005
                "INVALID_IDENTIFIER", "INVALID_EMAIL" -> statusCode = 17008
                "EMAIL_NOT_FOUND", "USER_NOT_FOUND" -> statusCode = 17011
                "EMAIL_EXISTS" -> statusCode = 17007
                "INVALID_PASSWORD" -> statusCode = 17009
                "FEDERATED_USER_ID_ALREADY_LINKED" -> statusCode = 17025
                "INVALID_ID_TOKEN" -> statusCode = 17017
                "TIMEOUT", "<<Network Error>>" -> statusCode = 17020
                "WEAK_PASSWORD" -> statusCode = 17026
                "OPERATION_NOT_ALLOWED", "PASSWORD_LOGIN_DISABLED" -> statusCode = 17006
                "INVALID_APP_CREDENTIAL" -> statusCode = 17028
                "CREDENTIAL_TOO_OLD_LOGIN_AGAIN" -> statusCode = 17014
                "TOO_MANY_ATTEMPTS_TRY_LATER", "RESET_PASSWORD_EXCEED_LIMIT" -> statusCode =
                    17010

                "TOKEN_EXPIRED" -> statusCode = 17021
                "INVALID_OOB_CODE" -> statusCode = 17030
                "EXPIRED_OOB_CODE" -> statusCode = 17029
                "INVALID_MESSAGE_PAYLOAD" -> statusCode = 17031
                "INVALID_SENDER" -> statusCode = 17032
                "INVALID_RECIPIENT_EMAIL" -> statusCode = 17033
                "MISSING_EMAIL" -> statusCode = 17034
                "MISSING_PASSWORD" -> statusCode = 17035
                "MISSING_PHONE_NUMBER" -> statusCode = 17041
                "INVALID_PHONE_NUMBER" -> statusCode = 17042
                "MISSING_CODE" -> statusCode = 17043
                "INVALID_CODE" -> statusCode = 17044
                "MISSING_SESSION_INFO" -> statusCode = 17045
                "INVALID_SESSION_INFO" -> statusCode = 17046
                "INVALID_VERIFICATION_PROOF" -> statusCode = 17049
                "SESSION_EXPIRED" -> statusCode = 17051
                "QUOTA_EXCEEDED" -> statusCode = 17052
                "INVALID_CERT_HASH" -> statusCode = 17064
                "WEB_NETWORK_REQUEST_FAILED" -> statusCode = 17061
                "WEB_INTERNAL_ERROR" -> statusCode = 17062
                "WEB_STORAGE_UNSUPPORTED" -> statusCode = 17065
                "MISSING_CONTINUE_URI" -> statusCode = 17040
                "DYNAMIC_LINK_NOT_ACTIVATED" -> statusCode = 17068
                "INVALID_PROVIDER_ID" -> statusCode = 17071
                "WEB_CONTEXT_ALREADY_PRESENTED" -> statusCode = 17057
                "WEB_CONTEXT_CANCELED" -> statusCode = 17058
                "UNSUPPORTED_TENANT_OPERATION" -> statusCode = 17073
                "INVALID_TENANT_ID" -> statusCode = 17079
                "INVALID_DYNAMIC_LINK_DOMAIN" -> statusCode = 17074
                "REJECTED_CREDENTIAL" -> statusCode = 17075
                "REQUIRES_SECOND_FACTOR_AUTH" -> statusCode = 17078
                "MISSING_MFA_PENDING_CREDENTIAL" -> statusCode = 17081
                "MISSING_MFA_ENROLLMENT_ID" -> statusCode = 17082
                "INVALID_MFA_PENDING_CREDENTIAL" -> statusCode = 17083
                "MFA_ENROLLMENT_NOT_FOUND" -> statusCode = 17084
                "ADMIN_ONLY_OPERATION" -> statusCode = 17085
                "UNVERIFIED_EMAIL" -> statusCode = 17086
                "SECOND_FACTOR_EXISTS" -> statusCode = 17087
                "SECOND_FACTOR_LIMIT_EXCEEDED" -> statusCode = 17088
                "UNSUPPORTED_FIRST_FACTOR" -> statusCode = 17089
                "EMAIL_CHANGE_NEEDS_VERIFICATION" -> statusCode = 17090
                "INTERNAL_SUCCESS_SIGN_OUT" -> statusCode = 17091
                "MISSING_CLIENT_IDENTIFIER" -> statusCode = 17093
                "MISSING_OR_INVALID_NONCE" -> statusCode = 17094
                "USER_CANCELLED" -> statusCode = 18001
                else -> statusCode = 17499
            }
            // A known code keeps only the detail message. An unknown code falls back to 17499 and
            // keeps the raw code in the message, joined to the detail with a colon when a detail
            // exists, so the original text is not lost.
            if (statusCode != 17499) {
                return Status(statusCode, detailMessage)
            } else {
                if (detailMessage != null) {
                    return Status(17499, "$errorCode:$detailMessage")
                } else {
                    return Status(17499, errorCode)
                }
            }
        }

        /**
         * Each step runs only for its exception: an unsupported curve, an unsupported hash, point
         * format 1 or a template rejected by TemplateRegistry aborts the check. The steps run in
         * that order, so the first failure decides which exception the caller sees.
         */
        @JvmStatic
        fun validateEcPublicKey(ecKey: HybridKeyParams) {
            CurveSpecs.forCurve(toCurveType(ecKey.kemParams().curveType()))
            toHmacAlgorithm(ecKey.kemParams().hashType())
            if (ecKey.pointFormat() == 1) {
                throw GeneralSecurityException("unknown EC point format")
            }
            TemplateRegistry.validate(ecKey.demParams().keyTemplate())
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun concatBytes(vararg parts: ByteArray): ByteArray {
            // Totals the lengths before allocating anything. The test compares against
            // Int.MAX_VALUE minus the next length, so the running sum never overflows. For
            // example, parts of 3 and 4 bytes give a 7-byte array. An empty argument list gives an
            // empty array.
            var totalLen = 0
            for (part in parts) {
                if (totalLen > Int.MAX_VALUE - part.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                totalLen += part.size
            }
            val merged = ByteArray(totalLen)
            var pos = 0
            // The second pass copies each part in argument order, right after the previous one, so
            // the output is the inputs end to end.
            for (part in parts) {
                System.arraycopy(part, 0, merged, pos, part.size)
                pos += part.size
            }
            return merged
        }

        /**
         * Maps the incoming value minus one: 2 becomes 1, 3 becomes 2, 4 becomes 3. A value of 0
         * throws NullPointerException; anything else throws GeneralSecurityException, whose
         * message uses EnumNames.curveTypeName.
         */
        @JvmStatic
        fun toCurveType(protoCurve: Int): Int {
            if (protoCurve == 0) {
                throw NullPointerException()
            }
            when (protoCurve - 1) {
                1 -> return 1
                2 -> return 2
                3 -> return 3
                else -> throw GeneralSecurityException("unknown curve type: " + EnumNames.curveTypeName(protoCurve))
            }
        }

        /**
         * Uses the same shift as toCurveType: values 2, 3 and 4 map to 1, 2 and 3, and 0 throws
         * NullPointerException. The result is separate from HybridKeyParams.pointFormat(), which
         * validateEcPublicKey checks directly.
         */
        @JvmStatic
        fun toPointFormat(format: Int): Int {
            if (format == 0) {
                throw NullPointerException()
            }
            when (format - 1) {
                1 -> return 1
                2 -> return 2
                3 -> return 3
                else -> throw GeneralSecurityException("unknown point format: " + android.support.v4.media.a_2.i(format))
            }
        }

        /**
         * Returns `dst[i] = x[i + offset1] ^ y[i + offset2]` for `0 <= i < length`.
         *
         *
         * @throws IllegalArgumentException if accessing bytes out of the range of any of the arrays.
         */
        @JvmStatic
        fun xorByteArrays(x: ByteArray, offset1: Int, y: ByteArray, offset2: Int, length: Int): ByteArray {
            // For example, with a 10-byte x, offset1 4 and length 6, the test sees 10 - 6 = 4,
            // which is not below 4, so the call passes; length 7 fails. The inputs are only read,
            // and the result is always a new array.
            if (x.size - length < offset1
                || y.size - length < offset2
            ) {
                throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            val result = ByteArray(length)
            for (i in 0 until length) {
                result[i] = (x[i + offset1].toInt() xor y[i + offset2].toInt()).toByte()
            }
            return result
        }

        /**
         * Calls the static UnitySendMessage method through reflection with a fixed receiver name,
         * the given method name and the given message. Any exception, from a missing class to an
         * error inside the invoked method, is logged under the "x4.c" tag and not thrown again.
         */
        @JvmStatic
        fun sendUnityMessage(methodName: String?, message: String?) {
            try {
                if (unityPlayerClass == null) {
                    unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer")
                }
                val method = unityPlayerClass!!.getMethod(
                    "UnitySendMessage",
                    String::class.java,
                    String::class.java,
                    String::class.java
                )
                method.invoke(
                    unityPlayerClass,
                    "UnityFacebookSDKPlugin",
                    methodName,
                    message
                )
            } catch (e: Exception) {
                Log.e("x4.c", "Failed to send message to Unity", e)
            }
        }

        // Penalty for runs of five or more equal cells along rows or columns.
        @JvmStatic
        fun countAlignedRuns(state: ModuleGrid, countRows: Boolean): Int {
            // Rows are scanned when countRows is true and columns otherwise; matrix is always
            // indexed as [row][column].
            var penalty = 0
            val outerDim = if (countRows) state.height else state.width
            val innerDim = if (countRows) state.width else state.height
            val matrix = state.cells as Array<ByteArray>
            for (i in 0 until outerDim) {
                // Starting the run value at -1 makes the first cell of each line begin a new run,
                // unless a cell itself holds -1.
                var bitsInRun: Byte = -1
                var runLength = 0
                for (j in 0 until innerDim) {
                    val bit = if (countRows) matrix[i][j] else matrix[j][i]
                    if (bit == bitsInRun) {
                        runLength++
                    } else {
                        // A run of length n (at least 5) adds 3 + (n - 5). For example, 7 equal
                        // cells add 5, and runs of 4 or fewer add nothing.
                        if (runLength >= 5) {
                            penalty += 3 + (runLength - 5)
                        }
                        runLength = 1
                        bitsInRun = bit
                    }
                }
                // A run that reaches the end of a line is never closed by a differing cell inside
                // the loop, so it is scored here.
                if (runLength >= 5) {
                    penalty += 3 + (runLength - 5)
                }
            }
            return penalty
        }

        /**
         * With these constants, IntRange(2, 36) always contains 10, so the call returns normally.
         */
        @JvmStatic
        fun checkRadixRange() {
            if (!IntRange(2, 36).contains(10)) {
                throw IllegalArgumentException("radix 10 was not in valid range " + IntRange(2, 36))
            }
        }

        /**
         * Equal characters match regardless of ignoreCase. Comparing the lower-case forms of the
         * upper-case forms also matches characters whose upper-case forms differ but whose
         * lower-case forms agree.
         */
        @JvmStatic
        fun charsEqualOptionalCase(a: Char, b: Char, ignoreCase: Boolean): Boolean {
            if (a == b) {
                return true
            } else if (!ignoreCase) {
                return false
            } else {
                val upperA = Character.toUpperCase(a)
                val upperB = Character.toUpperCase(b)
                return upperA == upperB || Character.toLowerCase(upperA) == Character.toLowerCase(
                    upperB
                )
            }
        }

        /**
         * Returns fallbackColor only when AttributeResolver gives no value. A resolved value goes
         * through resolveTypedValue, whether it is a resource reference or an inline colour.
         */
        @JvmStatic
        fun resolveColorAttr(context: Context, attrResId: Int, fallbackColor: Int): Int {
            val colorValue = AttributeResolver.resolve(context, attrResId)
            if (colorValue != null) {
                return resolveTypedValue(context, colorValue)
            } else {
                return fallbackColor
            }
        }

        /**
         * Unlike resolveColorAttr, this has no fallback: resolveOrThrow is given the view's
         * canonical class name along with the context and attribute.
         */
        @JvmStatic
        fun getViewColor(view: View, attrResId: Int): Int {
            val typedValue = AttributeResolver.resolveOrThrow(view.context, attrResId, view.javaClass.canonicalName)
            return resolveTypedValue(view.context, typedValue)
        }

        // Fetches the key on the SDK executor and waits up to five seconds for the result.
        @JvmStatic
        @Throws(InterruptedException::class, MalformedURLException::class)
        fun fetchPublicKeyById(kid: String): String? {
            val url = URL("https", "www." + SdkContext.domain, "/.well-known/oauth/openid/keys/")
            val lock = ReentrantLock()
            val condition = lock.newCondition()
            val callback = ModalContentClickListener<String>()
            // The fetch runs on the SDK executor and signals the condition through the same lock,
            // which is taken before the task starts, so its signal can only come during the wait.
            lock.lock()
            try {
                SdkContext.executor().execute(
                    PublicKeyFetchTask(
                        url,
                        callback,
                        kid,
                        lock,
                        condition
                    )
                )
                // The return value of await is not checked, so a timeout and a signal both fall
                // through to the finally block and then to the return.
                condition.await(5000L, TimeUnit.MILLISECONDS)
            } finally {
                lock.unlock()
            }
            // Gives whatever the task stored in the callback by now. If the task has not finished
            // within the wait, this can be null.
            return callback.value
        }

        /**
         * Decides by relative luminance Y: the colour is light when Y / 100 is above 0.5. White
         * gives 1.0 and is light. Mid-grey 128 linearises to about 0.216 and is not light. Alpha
         * is ignored, and the int 0 returns false before any work.
         */
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            val threshold = 0.5
            if (color == 0) return false
            val tempArray = ColorMath.tempArray
            // Reuses the array stored in ColorMath.tempArray, creating and storing a 3-element
            // array on first use so later calls allocate nothing.
            var xyz = tempArray.get() as DoubleArray?
            if (xyz == null) {
                xyz = DoubleArray(3)
                tempArray.set(xyz)
            }
            val r = Color.red(color)
            val g = Color.green(color)
            val b = Color.blue(color)
            if (xyz.size != 3) {
                throw IllegalArgumentException("outXyz must have a length of 3.")
            }
            // Converts each 0..255 channel from sRGB to linear light: values below 0.04045 are
            // divided by 12.92, and larger ones use the 2.4-power curve.
            var sr = r / 255.0
            sr = if (sr < 0.04045) sr / 12.92 else Math.pow((sr + 0.055) / 1.055, 2.4)
            var sg = g / 255.0
            sg = if (sg < 0.04045) sg / 12.92 else Math.pow((sg + 0.055) / 1.055, 2.4)
            var sb = b / 255.0
            sb = if (sb < 0.04045) sb / 12.92 else Math.pow((sb + 0.055) / 1.055, 2.4)
            // Applies the linear-RGB-to-XYZ matrix, scaled to 0..100; the result uses only xyz[1],
            // the Y row.
            xyz[0] = (0.1805 * sb + (0.3576 * sg + 0.4124 * sr)) * 100.0
            xyz[1] = (0.0722 * sb + (0.7152 * sg + 0.2126 * sr)) * 100.0
            xyz[2] = (sb * 0.9505 + (sg * 0.1192 + sr * 0.0193)) * 100.0
            return (xyz[1] / 100.0) > threshold
        }

        /**
         * Returns true when no byte of [arr] in `start <= i < end` equals 1; the range is clamped to the array.
         */
        @JvmStatic
        fun isRangeZero(arr: ByteArray, start: Int, end: Int): Boolean {
            // For example, start -3 and end 100 on a 10-byte array scan indices 0 through 9. An
            // empty or inverted range returns true.
            var s = max(start, 0)
            val e = min(end, arr.size)
            while (s < e) {
                if (arr[s].toInt() == 1) {
                    return false
                }
                s++
            }
            return true
        }

        /**
         * Returns true when no `arr[i][pos]` for `start <= i < end` equals 1; the range is clamped to the array.
         */
        @JvmStatic
        fun isColumnRangeZero(arr: Array<ByteArray>, pos: Int, start: Int, end: Int): Boolean {
            // Only the row range is clamped. pos is used as given, so a row shorter than pos + 1
            // throws ArrayIndexOutOfBoundsException.
            var s = max(start, 0)
            val e = min(end, arr.size)
            while (s < e) {
                if (arr[s][pos].toInt() == 1) {
                    return false
                }
                s++
            }
            return true
        }

        /**
         * Scales the base colour's alpha by factor, rounds it, and passes the result to
         * ColorMath.composite together with alphaFactor. For example, alpha 255 with factor 0.5
         * gives round(127.5), which is 128.
         */
        @JvmStatic
        fun withAlphaFactor(alphaFactor: Int, baseColor: Int, factor: Float): Int {
            val a = Color.alpha(baseColor)
            val values = ColorMath.withAlpha(baseColor, Math.round(a * factor))
            return ColorMath.composite(values, alphaFactor)
        }

        /**
         * A non-zero resourceId means the attribute points at a colour resource, which is looked
         * up for the context. Otherwise data already holds the colour int.
         */
        @JvmStatic
        fun resolveTypedValue(context: Context, value: TypedValue): Int {
            if (value.resourceId != 0) {
                return ContextHelper.ColorApi.getColor(context, value.resourceId)
            } else
                return value.data
        }

        /**
         * The graph host is "graph." followed by SdkContext.graphDomain(), always over https.
         */
        @JvmStatic
        fun getGraphUrl(): String {
            return String.format("https://graph.%s", SdkContext.graphDomain())
        }

        /**
         * Uses SdkContext.altDomain; getWebDomain builds the same "m." prefix on
         * SdkContext.domain. Neither adds a scheme.
         */
        @JvmStatic
        fun getMobileDomain(): String {
            return String.format("m.%s", SdkContext.altDomain)
        }

        @JvmStatic
        fun getWebDomain(): String {
            return String.format("m.%s", SdkContext.domain)
        }

        /**
         * Removes newlines and the PEM BEGIN and END lines, then decodes Base64 into an X.509
         * SubjectPublicKeyInfo spec. Only RSA keys are accepted; other key types or bad Base64
         * throw.
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        fun parsePublicKey(rawKey: String): PublicKey {
            var content = rawKey
            content = content.replace("\n", "")
            content = content.replace("-----BEGIN PUBLIC KEY-----", "")
            content = content.replace("-----END PUBLIC KEY-----", "")
            val decoded = Base64.decode(content, Base64.DEFAULT)
            val spec = X509EncodedKeySpec(decoded)
            return KeyFactory.getInstance("RSA").generatePublic(spec)
        }

        /**
         * Subtracts 2, so 5 becomes 3. The value 1 is rejected; other values are not
         * range-checked.
         */
        @JvmStatic
        fun toEnumNumber(value: Int): Int {
            if (value == 1) {
                throw IllegalArgumentException("Can't get the number of an unknown enum value.")
            }
            return value - 2
        }

        @JvmStatic
        fun stateMachineFactory(): StateMachine {
            // Each call returns a new StateMachine, so callers do not share one.
            return StateMachine(8)
        }

        @JvmStatic
        fun cctErrorName(errorCode: Int): String {
            // Codes 1 through 8 have names. Any other code, including 0, gives "WRONG_EXP_SETUP",
            // the same name as 1.
            return when (errorCode) {
                1 -> "WRONG_EXP_SETUP"
                2 -> "CONTEXT_NOT_AN_ACTIVITY"
                3 -> "CONTEXT_NULL"
                4 -> "CCT_NOT_SUPPORTED"
                5 -> "CCT_READY_TO_OPEN"
                6 -> "ACTIVITY_NOT_FOUND"
                7 -> "EMPTY_URL"
                8 -> "UNKNOWN"
                else -> "WRONG_EXP_SETUP"
            }
        }

        @JvmStatic
        fun isWhitespaceOrSpace(c: Char): Boolean {
            // isSpaceChar adds the non-breaking spaces (such as U+00A0) that isWhitespace
            // excludes, so both kinds count.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }
    }

    // Accepts the release certificate, and on non-user builds also the debug certificate.
    @Throws(GeneralSecurityException::class)
    fun verifyApkSignature(file: File): Boolean {
        // Exceptions from the certificate reader are wrapped in GeneralSecurityException, so
        // callers need to handle only that type.
        val filePath = file.absolutePath
        var certificates: Array<Array<X509Certificate>>
        try {
            certificates = ApkSignatureReader.readCertificates(filePath)
        } catch (e: UnsignedPackageException) {
            throw GeneralSecurityException("Package is not signed", e)
        } catch (e: IOException) {
            throw GeneralSecurityException("Failed to verify signatures", e)
        } catch (e: RuntimeException) {
            throw GeneralSecurityException("Failed to verify signatures", e)
        }

        // Exactly one signer is required; an empty result is rejected with the same message as
        // several signers.
        if (certificates.size != 1) {
            throw GeneralSecurityException("APK has more than one signature.")
        }

        // Only the first certificate of the single signer is hashed, using SHA-256 over its
        // encoded form, to compare with the stored digests.
        val cert = certificates[0][0]
        val sha256 = MessageDigest.getInstance("SHA-256")
        sha256.update(cert.encoded)
        val signature = sha256.digest()

        // On "user" builds, only the release digest matches. Every other build type also accepts
        // the debug digest.
        return if ("user" == Build.TYPE) {
            Arrays.equals(SdkUtils.signatureSha256Release, signature)
        } else {
            Arrays.equals(signatureSha256Release, signature) || Arrays.equals(
                signatureSha256Debug,
                signature
            )
        }
    }

    /**
     * A null provider uses the default provider lookup. Otherwise the lookup is limited to the
     * given Provider, and it throws if that provider lacks the algorithm.
     */
    override fun getKeyFactory(algorithm: String, providerName: Provider?): Any {
        return if (providerName == null) {
            KeyFactory.getInstance(algorithm)
        } else {
            KeyFactory.getInstance(algorithm, providerName)
        }
    }

    /**
     * Looks up the FLAC classes by name at run time and returns the extractor's constructor that
     * takes one int only when FlacLibrary.isAvailable() returns TRUE. If a class is absent,
     * Class.forName throws and the exception reaches the caller.
     */
    override fun createFlacExtractorConstructor(): Constructor<*>? {
        val flacClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
        val isAvailableMethod = flacClass.getMethod("isAvailable")
        val result = isAvailableMethod.invoke(null)

        return if (java.lang.Boolean.TRUE == result) {
            val flacExtractorClass = Class.forName("androidx.media3.decoder.flac.FlacExtractor")
            flacExtractorClass.asSubclass(ContainerExtractor::class.java)
                .getConstructor(Int::class.javaPrimitiveType)
        } else {
            null
        }
    }

    override fun parseParameters(serialization: Serialization): SettingsFetchRequest {
        // The cast rejects any other Serialization type with ClassCastException before the URL
        // check runs.
        val params = serialization as SerializedParameters
        val keyTypeUrl = params.template.typeUrl()
        val keyTypeUrlAesGcm = "type.googleapis.com/google.crypto.tink.AesGcmKey"

        // Only the AES-GCM key type URL is accepted; any other URL throws
        // IllegalArgumentException, and nothing is parsed.
        if (keyTypeUrl != keyTypeUrlAesGcm) {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters: $keyTypeUrl")
        }

        try {
            val aesGcmParams = GcmKeyFormat.parseFrom(params.template.value(), ProtoExtensionRegistry.empty)

            // Only the key size and the output-prefix variant come from the serialized data. The
            // IV size is always 12 bytes and the tag size always 16.
            return ParametersBuilder(null).apply {
                setKeySize(aesGcmParams.keySize())
                ivSizeBytes = 12
                tagSizeBytes = 16
                variant = GcmParametersSerialization.toVariant(params.template.outputPrefixType())
            }.build()
        } catch (e: ProtoParseException) {
            throw GeneralSecurityException("Parsing AesGcmParameters failed: ", e)
        }
    }

    /**
     * Logs the JSON indented by 2 spaces and returns the same object unchanged, so it can sit in a
     * transform chain.
     */
    override fun logSignalsOnly(nativeSignals: Any): Any? {
        val signals = (nativeSignals as JSONObject)
        AdLog.debug("Ad request signals:")
        AdLog.debug(signals.toString(2))
        return signals
    }

    /**
     * A Status whose x field equals 8 becomes InternalErrorException; every other value becomes
     * StatusException. Both are built from status.zza().
     */
    override fun toException(status: Status): Exception {
        if (status.x == 8) {
            return InternalErrorException(status.zza())
        } else {
            return StatusException(status.zza())
        }
    }

    /**
     * Casts the host to CardView.a and then its a field to RoundedBackground. Any other host or
     * background throws ClassCastException; the three helpers below all go through this.
     */
    fun getShadowState(cardView: CardHost): RoundedBackground {
        return (cardView as CardView.a).a as RoundedBackground
    }

    fun getMaxElevation(cardView: CardHost): Float {
        return getShadowState(cardView).padding
    }

    fun getCornerRadius(cardView: CardHost): Float {
        return getShadowState(cardView).radius
    }

    /**
     * Keeps the shadow state in step with the view's compat-padding and corner-overlap settings.
     */
    fun setCardElevation(cardView: CardHost, elevation: Float) {
        val shadowState = getShadowState(cardView)
        val viewImpl = cardView as CardView.a
        val useCompatPadding = viewImpl.`this$0`.useCompatPadding
        val preventCornerOverlap = viewImpl.a()

        // The drawable changes and is invalidated only when elevation or either flag differs, so
        // repeating a call with the same values does not redraw.
        if (elevation != shadowState.padding || shadowState.insetForPadding != useCompatPadding || shadowState.insetForRadius != preventCornerOverlap) {
            shadowState.padding = elevation
            shadowState.insetForPadding = useCompatPadding
            shadowState.insetForRadius = preventCornerOverlap
            shadowState.updateBounds(null)
            shadowState.invalidateSelf()
        }

        // Without compat padding, zeros are passed to b. Otherwise the values passed are the
        // rounded-up horizontal and vertical ShadowPadding, in the order horizontal, vertical,
        // horizontal, vertical. For example, 3.2 becomes 4.
        if (!viewImpl.`this$0`.useCompatPadding) {
            viewImpl.b(0, 0, 0, 0)
        } else {
            // getMaxElevation reads the padding field, which the block above has just set to
            // elevation, so the padding is computed from the new value.
            val maxElevation = getMaxElevation(cardView)
            val radius = getCornerRadius(cardView)
            val hDelta = Math.ceil(ShadowPadding.horizontal(maxElevation, radius, viewImpl.a()).toDouble()).toInt()
            val vDelta = Math.ceil(ShadowPadding.vertical(maxElevation, radius, viewImpl.a()).toDouble()).toInt()
            viewImpl.b(hDelta, vDelta, hDelta, vDelta)
        }
    }

    /**
     * Scores a codec 1 when its name starts with "OMX.google" and 0 otherwise; the check is
     * case-sensitive.
     */
    override fun logSignals(codec: Any): Int {
        val codecInfo = codec as CodecDescriptor
        return if (codecInfo.name.startsWith("OMX.google")) 1 else 0
    }

    /**
     * The argument is cast to ProtoKey before it is wrapped, so an argument that is not a ProtoKey
     * at run time throws ClassCastException.
     */
    override fun createKeyWrapper(key: SdkUtils): Any {
        return ModalCloseClickListener(key as ProtoKey)
    }

    /**
     * Casts the argument to Releasable and calls release() on it, throwing ClassCastException for
     * any other type.
     */
    override fun releaseResource(wrapper: Any) {
        (wrapper as Releasable).release()
    }

    /**
     * Does nothing when the cleanup callback fires.
     */
    override fun onCleanup() {}

}
