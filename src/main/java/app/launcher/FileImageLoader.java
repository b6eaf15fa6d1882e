/*
 * Runs one of two suspend bodies, chosen by label. Label 0 copies the file behind a
 * PathResourceHolder's resource to a target File and returns a FileResult for that target, closing
 * the resource on both success and failure. Any other label passes a DrawableSource's context and
 * a Drawable to HashUtil.fromDrawable. invoke builds a fresh instance through create, using the
 * given continuation, then runs invokeSuspend with Unit.
 */
package app.launcher;

import android.graphics.drawable.Drawable;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class FileImageLoader extends SuspendLambda implements BinaryFunction {
   // selects the body: 0 copies a file, anything else converts a drawable
   public final int label;
   /**
    * Used as the overwrite flag for the file copy, or as the fourth argument to fromDrawable.
    */
   public final boolean replace;
   public final Object target;
   public final Object source;

   public FileImageLoader(Object source, boolean replace, Object target, Continuation completion, int label) {
      // An arity of 2 matches invoke, which takes a scope and a continuation.
      super(2, completion);
      this.label = label;
      this.source = source;
      this.target = target;
      this.replace = replace;
   }

   @Override
   public final Object invoke(Object scope, Object continuation){
      int variant = this.label;
      FileImageLoader lambda;

      switch(variant){
         case 0:
            // Both branches do the same thing; the label only matters inside create and
            // invokeSuspend.
            lambda = (FileImageLoader)create((CoroutineScope)scope, (Continuation)continuation);
            return lambda.invokeSuspend(Unit.INSTANCE);
         default:
            lambda = (FileImageLoader)create((CoroutineScope)scope, (Continuation)continuation);
            return lambda.invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result){
      switch(this.label){
         case 0:
            ResultKt.throwOnFailure(result);
            PathResource resource = ((PathResourceHolder)this.source).resource;
            File targetFile = (File)this.target;
            boolean overwrite = this.replace;
            FileResult copied;

            try {
               FileHelper.copy(resource.getPath().toFile(), targetFile, overwrite);
               copied = new FileResult(targetFile);
            } catch (Throwable error) {
               try {
                  throw error;
               } finally {
                  CloseableHelper.closeFinally(resource, error);
               }
            }
            // On the success path the resource is closed with no error.
            CloseableHelper.closeFinally(resource, null);
            return copied;
         default:
            ResultKt.throwOnFailure(result);
            DrawableSource drawableSource = (DrawableSource)this.source;
            Drawable drawable = (Drawable)this.target;
            boolean replaceTarget = this.replace;
            return HashUtil.fromDrawable(drawableSource.context, drawable, null, replaceTarget, 6);
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch(this.label){
         case 0:
            PathResourceHolder holder = (PathResourceHolder)this.source;
            File targetFile = (File)this.target;
            // create keeps the source, target and replace flag, so the new instance runs the same
            // job under a new completion.
            return new FileImageLoader(holder, this.replace, targetFile, completion, 0);
         default:
            DrawableSource drawableSource = (DrawableSource)this.source;
            Drawable drawable = (Drawable)this.target;
            // Every label other than 0 becomes 1 here, which still selects the drawable body.
            return new FileImageLoader(drawableSource, this.replace, drawable, completion, 1);
      }
   }
}
